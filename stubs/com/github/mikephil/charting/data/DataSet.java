// Stand-in for MPAndroidChart's DataSet (with BaseDataSet): entries plus the value styling the code
// sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSet {
    protected final List<? extends Entry> entries;
    protected final String label;
    protected List<Integer> valueColors = new ArrayList<>();
    /** Value text size in pixels. */
    protected float valueTextSize;
    protected boolean drawValues = true;
    protected List<Integer> colors = new ArrayList<>();
    protected ValueFormatter valueFormatter;

    public DataSet(List<? extends Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** One colour for the whole set. */
    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    /** Leaves exactly one value text colour, used for every value. */
    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }

    /** Size in dp, kept in pixels. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
