/*
 * Stateless function, shared through INSTANCE, that maps each visit to its target field, a String.
 */
package app.statistics2;

import app.results.Visit;

import java.util.function.Function;

public final class StatisticsFieldMapper implements Function<Visit, String> {
    public static final StatisticsFieldMapper INSTANCE = new StatisticsFieldMapper();

    @Override
    public final String apply(Visit obj) {
        return obj.target;
    }
}
