package app.stats.progress;

import app.statistics2.ChartStyler;

import balloon.UiUtils;

public class PercentValueFormatter extends d.d.a.a.f.d_2 {
    public final StatisticsDetailFragment owner;

    public PercentValueFormatter(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String a(d.d.a.a.e.c_2 entry) {
        ChartStyler.Entry item = (ChartStyler.Entry)entry.n;
        // Entry data must be a ChartStyler.Entry. It shows a percent when showPercent is set,
        // otherwise the key.
        return this.owner.showPercent ? this.b(item.value) : item.key;
    }

    @Override
    public String b(float value) {
        // The percent sign follows a space.
        return "" + UiUtils.formatTwoDecimals(value) + " %";
    }
}
