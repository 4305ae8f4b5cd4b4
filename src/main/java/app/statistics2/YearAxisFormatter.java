package app.statistics2;

import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;

import d.d.a.a.e.g_2;
import d.d.a.a.f.d_2;

public class YearAxisFormatter extends d_2 {

    public final StatisticsData entries;

    public YearAxisFormatter(ChartStyler chartStyler, StatisticsData entries) {
        super();
        this.entries = entries;
    }

    @Override
    public String b(float value) {
        // The axis value is truncated to an index, and a missing entry gives an empty label.
        g_2 entry = entries.entriesByIndex.get((int) value);

        if (entry == null) {
            return "";
        }

        // Assumes every entry carries a MonthAverage, and only its year is shown.
        MonthAverage attached = (MonthAverage) entry.n;
        return String.valueOf(attached.month.getYear());
    }
}
