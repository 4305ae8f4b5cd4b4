// Stand-in for MPAndroidChart's Chart and BarLineChartBase: a plain view (drawn as its background
// colour only) that keeps the data, axes, settings and selection listener the code sets, and
// tells the listener when a value is highlighted.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View, where the library's Chart is a ViewGroup, and draws none of its data, axes, legend
 * or highlights.
 */
public abstract class Chart extends View {
    protected ChartData data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    protected int noDataTextColor;
    protected boolean drawBorders;
    protected boolean drawGridBackground;
    protected boolean doubleTapToZoomEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoom;
    protected boolean highlightPerTapEnabled = true;
    protected boolean highlightPerDragEnabled = true;
    protected boolean touchEnabled = true;
    protected int maxVisibleValueCount = 100;
    protected float visibleXRangeMinimum;
    protected float visibleXRangeMaximum = Float.MAX_VALUE;
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected float minOffset = 15f;
    protected float zoomX = 1f;
    protected float zoomY = 1f;
    protected float lowestVisibleX;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the data, fits the y axes to its range and clears any highlight. */
    public void setData(ChartData data) {
        this.data = data;
        this.highlighted = null;
        if (data != null && data.getDataSetCount() != 0) {
            // Both axes take the minimum and maximum of all data sets; the library fits each axis
            // only to the data sets that depend on it.
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** The highlighted values, or null when nothing is highlighted. */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * Highlights the entry at the highlight's x in its data set; with no such entry (or a null
     * highlight) nothing is highlighted. When callListener is set the selection listener hears of
     * the new state.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        final Entry entry = highlight == null ? null : entryFor(highlight);
        highlighted = entry == null ? null : new Highlight[] {highlight};
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        final boolean known = data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount();
        highlightValue(known ? new Highlight(x, y, dataSetIndex) : null, callListener);
    }

    private Entry entryFor(Highlight highlight) {
        if (data == null || highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        final DataSet dataSet = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int index = 0; index < dataSet.getEntryCount(); index++) {
            // Only an entry whose x equals the highlight's x exactly is found; the library picks
            // the entry closest to that x, so a tap between entries still selects one.
            if (dataSet.getEntryForIndex(index).getX() == highlight.getX()) {
                return dataSet.getEntryForIndex(index);
            }
        }
        return null;
    }

    /** Scrolls so that the given x value is the left edge of the visible range. */
    public void moveViewToX(float xValue) {
        this.lowestVisibleX = xValue;
        invalidate();
    }

    /** Multiplies the zoom. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The zoom centre x and y is ignored and no zoom limit is kept; the library zooms about
        // that point within its limits.
        zoomX *= scaleX;
        zoomY *= scaleY;
        invalidate();
    }

    public void fitScreen() {
        zoomX = 1f;
        zoomY = 1f;
        this.lowestVisibleX = 0f;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    public void setMinOffset(float offset) {
        this.minOffset = offset;
    }
}
