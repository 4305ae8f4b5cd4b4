// Stand-in for MPAndroidChart's ChartAnimator. The placeholder charts do not animate, so it holds
// nothing.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
