// Stand-in for MPAndroidChart's BarDataProvider: a chart that holds bar data; implemented by
// BarChart.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Declares none of the real interface's methods, such as getBarData.
 */
public interface BarDataProvider {
}
