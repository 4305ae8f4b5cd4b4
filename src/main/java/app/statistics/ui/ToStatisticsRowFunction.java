/*
 * Function that turns a Visit into a SheetRow, using the visit's target as the label and its hits
 * as the value, shared through a single instance.
 */
package app.statistics.ui;

import app.results.Visit;

import java.util.function.Function;

public final class ToStatisticsRowFunction implements Function
{
    public static final ToStatisticsRowFunction INSTANCE;

    @Override
    public final Object apply(final Object o) {
        final Visit visit = (Visit)o;
        final int defaultId = GameResultsTask.DEFAULT_ID;
        return new SheetRow(visit.target, visit.hits);
    }

    static {
        INSTANCE = new ToStatisticsRowFunction();
    }
}
