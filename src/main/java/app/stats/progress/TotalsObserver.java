/*
 * Copies a StatisticsSummary's title and value into the quota headline and quota text views
 * whenever the summary LiveData changes, such as after toggleDisplayMode or a new month selection.
 */
package app.stats.progress;

import androidx.lifecycle.Observer;

import app.ui.statistics.StatisticsSummary;

public final class TotalsObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public TotalsObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        StatisticsSummary summary = (StatisticsSummary)value;
        this.owner.binding.txtHeadlineQuota.setText(summary.title);
        this.owner.binding.txtQuota.setText(summary.value);
    }
}
