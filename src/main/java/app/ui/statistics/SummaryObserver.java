/*
 * Writes each StatisticsSummary from loadSummary into the quota card's headline and value views;
 * the value is set as a CharSequence, so sized spans survive.
 */
package app.ui.statistics;

import androidx.lifecycle.Observer;

public final class SummaryObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public SummaryObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        StatisticsSummary summary = (StatisticsSummary) obj;
        owner.binding.txtHeadlineQuota.setText(summary.title);
        owner.binding.txtQuota.setText(summary.value);
    }
}
