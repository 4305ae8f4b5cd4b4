// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and their y range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    protected final List<DataSet> dataSets = new ArrayList<>();
    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;

    /** Widens the y range by the entries of the given set. */
    protected void calcMinMax(DataSet dataSet) {
        for (int index = 0; index < dataSet.getEntryCount(); index++) {
            final float y = dataSet.getEntryForIndex(index).getY();
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
    }

    /** Widens the y range by the set's entries, then adds the set. */
    public void addDataSet(DataSet dataSet) {
        calcMinMax(dataSet);
        dataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * An index out of range throws here, where MPAndroidChart's ChartData returns null.
     */
    public DataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
