// Stand-in for MPAndroidChart's LineData.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
    public LineData(LineDataSet... dataSets) {
        for (LineDataSet dataSet : dataSets) {
            calcMinMax(dataSet);
            this.dataSets.add(dataSet);
        }
    }
}
