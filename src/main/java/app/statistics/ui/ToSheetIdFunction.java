/*
 * Function that maps a Visit to its hits value, shared through a single instance.
 */
package app.statistics.ui;

import app.results.Visit;

import java.util.function.Function;

public final class ToSheetIdFunction implements Function
{
    public static final ToSheetIdFunction INSTANCE;

    @Override
    public final Object apply(final Object o) {
        return ((Visit)o).hits;
    }

    static {
        INSTANCE = new ToSheetIdFunction();
    }
}
