/*
 * Labels bar-chart bars either with the percent stored in each bar's ChartStyler.Entry or with its
 * key, depending on the fragment's showPercent flag.
 */
package app.ui.statistics;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.statistics2.ChartStyler;
import balloon.UiUtils;

public class PercentValueFormatter extends ValueFormatter {
    public final StatisticsFragment owner;

    @Override
    public String getBarLabel(BarEntry entry) {
        ChartStyler.Entry e = (ChartStyler.Entry) entry.getData();
        boolean showPercent = owner.showPercent;
        // The flag is read at draw time, so toggleMode only has to invalidate the bar chart for
        // the labels to switch.
        return showPercent ? getFormattedValue(e.value) : e.key;
    }

    public PercentValueFormatter(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public String getFormattedValue(float value) {
        return UiUtils.formatTwoDecimals(value) + " %";
    }
}
