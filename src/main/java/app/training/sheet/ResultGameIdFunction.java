package app.training.sheet;

import app.results.Visit;

import java.util.function.Function;

/**
 * Maps a Visit to its timestamp, not to a game id.
 */
public final class ResultGameIdFunction implements Function {
    public static final ResultGameIdFunction INSTANCE = new ResultGameIdFunction();

    @Override
    public final Object apply(Object visit) {
        return ((Visit)visit).timestamp;
    }
}
