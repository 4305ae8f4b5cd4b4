/*
 * Chart axis formatter that labels a value with the year of the month attached to the matching
 * entry.
 */
package app.statistics2;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;

public class YearAxisFormatter extends ValueFormatter {

    public final StatisticsData entries;

    public YearAxisFormatter(ChartStyler chartStyler, StatisticsData entries) {
        super();
        this.entries = entries;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float is truncated to an index, so 2.7 reads entry 2; a missing entry gives an empty
        // label.
        Entry entry = entries.entriesByIndex.get((int) value);

        if (entry == null) {
            return "";
        }

        // The entry's attached data must be a MonthAverage.
        MonthAverage attached = (MonthAverage) entry.getData();
        return String.valueOf(attached.month.getYear());
    }
}
