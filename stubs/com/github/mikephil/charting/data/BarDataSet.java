// Stand-in for MPAndroidChart's BarDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
