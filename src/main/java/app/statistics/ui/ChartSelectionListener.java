package app.statistics.ui;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Loads the result for the tapped chart point and keeps the last highlight so b() can hand it back
 * to the chart.
 */
public class ChartSelectionListener implements d.d.a.a.j.d_2
{
    public final StatisticsFragment fragment;
    public final LineChart chart;
    public d.d.a.a.g.c_2 highlight;

    public ChartSelectionListener(final StatisticsFragment fragment, final LineChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void a(d.d.a.a.e.j entry, d.d.a.a.g.c_2 highlight) {
        this.highlight = highlight;
        // The payload must be the Long sheetId set in loadSheets, or this cast throws.
        final Long o = (Long) entry.n;
        this.fragment.viewModel.loadResult(o);
    }

    @Override
    public void b() {
        this.chart.highlightValue(this.highlight, false);
    }
}
