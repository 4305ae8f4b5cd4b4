// Stand-in for MPAndroidChart's Legend: kept settings only, the placeholder charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
