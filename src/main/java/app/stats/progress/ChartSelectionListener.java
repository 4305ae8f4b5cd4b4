package app.stats.progress;

import com.github.mikephil.charting.charts.LineChart;

import app.statistics.chartlistener.MonthAverage;

/**
 * Keeps the last highlight so b() can pass it back to the chart.
 */
public class ChartSelectionListener implements d.d.a.a.j.d_2 {
    public d.d.a.a.g.c_2 lastHighlight;
    public final StatisticsDetailFragment owner;
    public final LineChart chart;

    public ChartSelectionListener(StatisticsDetailFragment owner, LineChart chart) {
        super();
        this.owner = owner;
        this.chart = chart;
    }

    @Override
    public void a(d.d.a.a.e.j entry, d.d.a.a.g.c_2 highlight) {
        this.lastHighlight = highlight;
        // Entry data must be a MonthAverage. It becomes the view model's selected range.
        MonthAverage selected = (MonthAverage)entry.n;
        this.owner.statisticsViewModel.selectRange(selected);
    }

    @Override
    public void b() {
        this.chart.highlightValue(this.lastHighlight, false);
    }
}
