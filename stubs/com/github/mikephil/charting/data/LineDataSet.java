// Stand-in for MPAndroidChart's LineDataSet (with the line and highlight settings of its base
// classes): keeps the line styling set.
package com.github.mikephil.charting.data;

import android.util.Log;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet {
    protected int highLightColor;
    protected boolean drawVerticalHighlightIndicator;
    protected boolean drawHorizontalHighlightIndicator;
    /** Highlight line width in pixels. */
    protected float highlightLineWidth;
    /** Line width in pixels. */
    protected float lineWidth;
    protected List<Integer> circleColors = new ArrayList<>();
    /** Circle radius in pixels. */
    protected float circleRadius;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    /** Sets both the vertical and the horizontal highlight indicator. */
    public void setDrawHighlightIndicators(boolean enabled) {
        this.drawVerticalHighlightIndicator = enabled;
        this.drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    /** Width in dp, kept in pixels. */
    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = Utils.convertDpToPixel(width);
    }

    /** Width in dp, clamped to 0..10 (e.g. 12 becomes 10 and -1 becomes 0), kept in pixels. */
    public void setLineWidth(float width) {
        if (width < 0f) {
            width = 0f;
        }
        if (width > 10f) {
            width = 10f;
        }
        this.lineWidth = Utils.convertDpToPixel(width);
    }

    /** Leaves exactly one circle colour, used for every circle. */
    public void setCircleColor(int color) {
        if (circleColors == null) {
            circleColors = new ArrayList<>();
        }
        circleColors.clear();
        circleColors.add(color);
    }

    /** Radius in dp, kept in pixels; a radius below 1 is only logged and the old one stays. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            this.circleRadius = Utils.convertDpToPixel(radius);
        } else {
            Log.e("LineDataSet", "Circle radius cannot be < 1");
        }
    }
}
