/*
 * Supplies bar labels for the detail bar chart. It reads the owner's showPercent on every call, so
 * invalidating the chart after a toggle switches each label between the entry's value as a
 * percentage and its key.
 */
package app.stats.progress;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.statistics2.ChartStyler;

import balloon.UiUtils;

public class PercentValueFormatter extends ValueFormatter {
    public final StatisticsDetailFragment owner;

    public PercentValueFormatter(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getBarLabel(BarEntry entry) {
        ChartStyler.Entry item = (ChartStyler.Entry)entry.getData();
        return this.owner.showPercent ? this.getFormattedValue(item.value) : item.key;
    }

    @Override
    public String getFormattedValue(float value) {
        // UiUtils.formatTwoDecimals produces the number text; only the space and percent sign are
        // added here.
        return "" + UiUtils.formatTwoDecimals(value) + " %";
    }
}
