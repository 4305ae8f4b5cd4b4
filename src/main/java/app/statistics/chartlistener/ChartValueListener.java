package app.statistics.chartlistener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Forwards chart selections to the month view model and keeps the last highlight so
 * onNothingSelected() can pass it back to the chart.
 */
public class ChartValueListener implements OnChartValueSelectedListener
{
    public final MonthStatisticsFragment selectionViewModel;
    public Highlight highlight;

    public ChartValueListener(final MonthStatisticsFragment selectionViewModel)
    {
        this.selectionViewModel = selectionViewModel;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        this.highlight = highlight;
        // The entry payload must be a MonthAverage, or this cast throws.
        final MonthAverage o = (MonthAverage) entry.getData();
        this.selectionViewModel.viewModel.selectMonth(o);
    }

    @Override
    public void onNothingSelected() {
        this.selectionViewModel.binding.chart.highlightValue(this.highlight, false);
    }
}
