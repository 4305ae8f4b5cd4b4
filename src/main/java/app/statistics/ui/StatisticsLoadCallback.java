/*
 * Callback that loadResult gives to StatsSummaryTask, holding the view model the task's results
 * belong to.
 */
package app.statistics.ui;

public final class StatisticsLoadCallback implements StatsSummaryTask.Callback
{
    public final StatisticsViewModel viewModel;

    public StatisticsLoadCallback(final StatisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
