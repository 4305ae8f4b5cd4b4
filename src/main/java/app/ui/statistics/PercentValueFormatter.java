package app.ui.statistics;

import app.statistics2.ChartStyler;
import balloon.UiUtils;

public class PercentValueFormatter extends d.d.a.a.f.d_2 {
    public final StatisticsFragment owner;

    @Override
    public String a(d.d.a.a.e.c_2 entry) {
        ChartStyler.Entry e = (ChartStyler.Entry) entry.n;
        boolean showPercent = owner.showPercent;
        // Percent mode shows the value with two decimals and a "%" sign; otherwise the entry's key
        // text is shown.
        return showPercent ? b(e.value) : e.key;
    }

    public PercentValueFormatter(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public String b(float value) {
        return UiUtils.formatTwoDecimals(value) + " %";
    }
}
