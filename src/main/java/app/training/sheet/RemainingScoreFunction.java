/*
 * Maps a GameResult to its game type's id, which updateResults uses directly as the card's adapter
 * position.
 */
package app.training.sheet;

import app.results.GameResult;

import java.util.function.Function;

public final class RemainingScoreFunction implements Function {
    public static final RemainingScoreFunction INSTANCE = new RemainingScoreFunction();

    @Override
    public final Object apply(Object result) {
        return ((GameResult)result).gameType.id;
    }
}
