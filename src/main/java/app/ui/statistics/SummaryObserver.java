package app.ui.statistics;

public final class SummaryObserver implements b.q.r {
    public final StatisticsFragment owner;

    public SummaryObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void d(Object obj) {
        StatisticsFragment owner = this.owner;
        StatisticsSummary summary = (StatisticsSummary) obj;
        owner.binding.txtHeadlineQuota.setText(summary.title);
        owner.binding.txtQuota.setText(summary.value);
    }
}
