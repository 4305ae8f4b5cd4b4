// Stand-in for MPAndroidChart's HorizontalBarChart: a placeholder view keeping its bar data (see
// Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Sets up no horizontal renderer or swapped axes, unlike the library's HorizontalBarChart.
 */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
