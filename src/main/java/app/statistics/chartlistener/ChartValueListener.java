package app.statistics.chartlistener;

/**
 * Forwards chart selections to the month view model and keeps the last highlight so b() can pass
 * it back to the chart.
 */
public class ChartValueListener implements d.d.a.a.j.d_2
{
    public final MonthStatisticsFragment selectionViewModel;
    public d.d.a.a.g.c_2 highlight;

    public ChartValueListener(final MonthStatisticsFragment selectionViewModel)
    {
        this.selectionViewModel = selectionViewModel;
    }

    @Override
    public void a(d.d.a.a.e.j entry, d.d.a.a.g.c_2 highlight) {
        this.highlight = highlight;
        // The entry payload must be a MonthAverage, or this cast throws.
        final MonthAverage o = (MonthAverage) entry.n;
        this.selectionViewModel.viewModel.selectMonth(o);
    }

    @Override
    public void b() {
        this.selectionViewModel.binding.chart.highlightValue(this.highlight, false);
    }
}
