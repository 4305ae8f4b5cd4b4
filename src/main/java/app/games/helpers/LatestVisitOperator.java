/*
 * Picks one visit from many by id, usable as a reducer through the single shared instance.
 */
package app.games.helpers;

import java.util.function.BinaryOperator;

import app.results.Visit;

/**
 * Keeps the visit with the larger id; on equal ids the second wins.
 */
public final class LatestVisitOperator implements BinaryOperator {
    public static final LatestVisitOperator instance = new LatestVisitOperator();
    @Override
    public final Object apply(final Object o, final Object o2) {
        // Both arguments must be Visit objects. Anything else throws ClassCastException.
        return ((Visit) o).id > ((Visit) o2).id ? o : o2;
    }
}
