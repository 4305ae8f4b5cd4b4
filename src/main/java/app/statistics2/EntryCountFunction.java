/*
 * Function that ignores its input and returns the number of entries in the stored statistics data,
 * read fresh at each call.
 */
package app.statistics2;

import app.statistics.chartlistener.StatisticsData;

import java.util.function.Function;

public final class EntryCountFunction implements Function {
    public final StatisticsData data;

    public EntryCountFunction(StatisticsData data) {
        this.data = data;
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(this.data.entriesByIndex.size());
    }
}
