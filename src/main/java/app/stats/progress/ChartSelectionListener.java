/*
 * Bridges chart taps to the detail fragment's statistics view model. A tapped point's attached
 * MonthAverage becomes the selected range. The highlight is remembered so that tapping empty space
 * restores it instead of clearing the selection.
 */
package app.stats.progress;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.statistics.chartlistener.MonthAverage;

/**
 * Keeps the last highlight so onNothingSelected() can pass it back to the chart.
 */
public class ChartSelectionListener implements OnChartValueSelectedListener {
    public Highlight lastHighlight;
    public final StatisticsDetailFragment owner;
    public final LineChart chart;

    public ChartSelectionListener(StatisticsDetailFragment owner, LineChart chart) {
        super();
        this.owner = owner;
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        this.lastHighlight = highlight;
        // Each entry's data must be a MonthAverage, or the cast throws ClassCastException.
        MonthAverage selected = (MonthAverage)entry.getData();
        this.owner.statisticsViewModel.selectRange(selected);
    }

    @Override
    public void onNothingSelected() {
        // Passing false keeps onValueSelected from running again. Before any tap, lastHighlight is
        // null, which leaves the chart without a highlight.
        this.chart.highlightValue(this.lastHighlight, false);
    }
}
