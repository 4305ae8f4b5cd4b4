/*
 * Turns a label-to-Tally entry into a chart DataPoint: the key as label, hits as a percentage of
 * darts, and the text "hits / darts".
 */
package app.statistics2;

import app.ui.statistics.DataPoint;

import java.util.Map;
import java.util.function.Function;

public final class PercentageEntryMapper implements Function<Map.Entry<String, Tally>, DataPoint> {
    public static final PercentageEntryMapper INSTANCE = new PercentageEntryMapper();

    @Override
    public final DataPoint apply(Map.Entry<String, Tally> obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Example: a Tally of 3 hits and 6 darts gives 50.0 and "3 / 6".
        return new DataPoint((String) entry.getKey(), (float) StatisticsCalculator.percentage(((Tally) entry.getValue()).darts, ((Tally) entry.getValue()).hits), String.format("%s / %s", Integer.valueOf(((Tally) entry.getValue()).hits), Integer.valueOf(((Tally) entry.getValue()).darts)));
    }
}
