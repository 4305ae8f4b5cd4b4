/*
 * Restarts the chart data load each time the activity-scoped selected sheet id changes value.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.Observer;

final class ReloadObserver implements Observer<Long> {
    private final MonthStatisticsFragment fragment;

    ReloadObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long aLong) {
        fragment.viewModel.loadStatistics();
    }
}
