// Stand-in for MPAndroidChart's ViewPortHandler. The placeholder charts keep their offsets
// themselves, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
