/*
 * Extracts the timestamp Instant of a Visit, for use as a key when comparing or ordering visits by
 * time.
 */
package app.training.sheet;

import app.results.Visit;

import java.time.Instant;
import java.util.function.Function;

public final class ResultGameIdFunction implements Function<Visit, Instant> {
    public static final ResultGameIdFunction INSTANCE = new ResultGameIdFunction();

    @Override
    public final Instant apply(Visit visit) {
        return visit.timestamp;
    }
}
