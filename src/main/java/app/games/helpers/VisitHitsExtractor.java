/*
 * Returns a visit's hit count as a boxed Integer; the one shared INSTANCE serves all callers.
 */
package app.games.helpers;

import app.results.Visit;

import java.util.function.Function;

public final class VisitHitsExtractor implements Function<Visit, Integer> {
    public static final VisitHitsExtractor INSTANCE = new VisitHitsExtractor();

    @Override
    public Integer apply(Visit visit) {
        return visit.getHits();
    }
}
