/*
 * Maps a Visit to its id as a Long; the shared INSTANCE holds no state.
 */
package app.games.helpers;

import java.util.function.Function;

import app.results.Visit;

public final class ExtractValueFunction implements Function<Visit, Long> {

    public static final ExtractValueFunction INSTANCE =
            new ExtractValueFunction();
    @Override
    public final Long apply(final Visit o) {
        return o.id;
    }
}
