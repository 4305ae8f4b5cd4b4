/*
 * Immutable bundle of a game type's score chart points and its score extremes and mean, built in
 * StatisticsFragment.onActivityCreated and published through StatisticsViewModel.chartData.
 */
package app.ui.statistics;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class ChartData {
    public final double average;
    public final List<Entry> entries;
    public final long maxValue;
    public final long minValue;

    public ChartData(List<Entry> entries2, long maxValue2, long minValue2, double average2) {
        this.entries = entries2;
        this.maxValue = maxValue2;
        this.minValue = minValue2;
        this.average = average2;
    }
}
