// Stand-in for MPAndroidChart's BarChart: a placeholder view keeping its bar data and renderer
// (see Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

public class BarChart extends Chart implements BarDataProvider {
    protected boolean drawValueAboveBar = true;
    protected HorizontalBarChartRenderer renderer;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setRenderer(HorizontalBarChartRenderer renderer) {
        // The renderer is only stored; the library draws the chart's data through it.
        this.renderer = renderer;
    }
}
