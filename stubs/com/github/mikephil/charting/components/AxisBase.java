// Stand-in for MPAndroidChart's AxisBase: the axis settings the code sets, and the axis range the
// chart computes from its data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean customAxisMin;
    protected float axisMaximum;
    protected float axisMinimum;
    protected float axisRange;
    protected ValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int labelCount = 6;
    protected float granularity = 1f;
    protected boolean granularityEnabled;

    /** Fits the axis to the data range, keeping a custom minimum. */
    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) {
            axisMinimum = dataMin;
        }
        axisMaximum = dataMax;
        // No spacing is added and an empty range stays at 0; the library widens a zero range by 1
        // on each side, and YAxis adds 10% space above and below by default.
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** A custom minimum, kept when the chart fits the axis to its data. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }
}
