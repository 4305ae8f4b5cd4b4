package app.statistics.ui;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Loads the result for the tapped chart point and keeps the last highlight so onNothingSelected()
 * can hand it back to the chart.
 */
public class ChartSelectionListener implements OnChartValueSelectedListener
{
    public final StatisticsFragment fragment;
    public final LineChart chart;
    public Highlight highlight;

    public ChartSelectionListener(final StatisticsFragment fragment, final LineChart chart) {
        this.fragment = fragment;
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        this.highlight = highlight;
        // The payload must be the Long sheetId set in loadSheets, or this cast throws.
        final Long o = (Long) entry.getData();
        this.fragment.viewModel.loadResult(o);
    }

    @Override
    public void onNothingSelected() {
        this.chart.highlightValue(this.highlight, false);
    }
}
