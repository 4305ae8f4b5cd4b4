// Stand-in for MPAndroidChart's HorizontalBarChartRenderer. The placeholder charts draw no bars;
// the renderer keeps its chart and value paint, and drawValue draws one value label.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer {
    protected final BarDataProvider chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    /** The value label paint. */
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /** The placeholder draws no bars, so there are no bar buffers to size. */
    public void initBuffers() {
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
