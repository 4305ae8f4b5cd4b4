/*
 * Maps a Visit to its timestamp; QuickSuccessionCounter uses it both as the sort key and to map
 * visits to Instants.
 */
package app.leaderboard;

import java.util.function.Function;

import app.results.Visit;

/**
 * Extract the timestamp from a visit
 */
public final class TimeExtractor implements Function {

    public static final TimeExtractor INSTANCE = new TimeExtractor();

    @Override
    public final Object apply(Object visit) {
        return ((Visit) visit).timestamp;
    }
}
