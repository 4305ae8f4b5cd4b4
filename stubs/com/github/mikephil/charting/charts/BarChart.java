// Stand-in for MPAndroidChart's BarChart: a placeholder view keeping its bar data and renderer
// (see Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart implements d.d.a.a.h.a.a_2 {
    protected boolean drawValueAboveBar = true;
    protected d.d.a.a.l.e_2 renderer;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setRenderer(d.d.a.a.l.e_2 renderer) {
        this.renderer = renderer;
    }
}
