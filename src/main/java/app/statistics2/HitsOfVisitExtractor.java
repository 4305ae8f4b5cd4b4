/*
 * Maps a Visit to its hits through the untyped Function interface, using one shared INSTANCE; any
 * other argument type fails the cast with ClassCastException.
 */
package app.statistics2;

import app.results.Visit;

import java.util.function.Function;

public final class HitsOfVisitExtractor implements Function {

    public static final HitsOfVisitExtractor INSTANCE = new HitsOfVisitExtractor();

    @Override
    public final Object apply(Object obj) {
        // Yields the visit's hits value, which sumHits adds up.
        return ((Visit) obj).hits;
    }
}
