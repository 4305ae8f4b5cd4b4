// Stand-in for com.neo.arcchartview.ArcChartView: a plain view (drawn as its background colour
// only) that keeps the sections, values, colours and icons the code sets.
package com.neo.arcchartview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArcChartView extends View {
    /** Sections of a dartboard; the layout's section count attribute is not read. */
    private int sectionsCount = 20;
    private final List<Float> sectionValues = new ArrayList<>(Collections.nCopies(sectionsCount, 0f));
    private final List<Integer> filledColors = new ArrayList<>(Collections.nCopies(sectionsCount, 0));
    private final List<Integer> emptyColors = new ArrayList<>(Collections.nCopies(sectionsCount, 0));
    private List<Drawable> sectionIcons = new ArrayList<>();
    private int linesCount;
    private float sectionsSpace;
    private float startDegreeOffset;
    private boolean allowSettingValueByTouch = true;
    private boolean allowAnimationsOnSetValue = true;

    public ArcChartView(Context context) {
        super(context);
    }

    public ArcChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSectionsCount() {
        return sectionsCount;
    }

    public void setSectionValue(int section, float value) {
        if (section >= 0 && section < sectionsCount) {
            sectionValues.set(section, value);
            invalidate();
        }
    }

    public void setFilledColor(int section, int color) {
        if (section >= 0 && section < sectionsCount) {
            filledColors.set(section, color);
            invalidate();
        }
    }

    public void setEmptyColor(int section, int color) {
        if (section >= 0 && section < sectionsCount) {
            emptyColors.set(section, color);
            invalidate();
        }
    }

    public void setSectionIcons(List<Drawable> icons) {
        this.sectionIcons = icons;
        invalidate();
    }

    public void setLinesCount(int count) {
        this.linesCount = count;
        invalidate();
    }

    public void setSectionsSpace(float space) {
        this.sectionsSpace = space;
        invalidate();
    }

    public void setStartDegreeOffset(float offset) {
        this.startDegreeOffset = offset;
        invalidate();
    }

    public void setAllowSettingValueByTouch(boolean allow) {
        this.allowSettingValueByTouch = allow;
    }

    public void setAllowAnimationsOnSetValue(boolean allow) {
        this.allowAnimationsOnSetValue = allow;
    }
}
