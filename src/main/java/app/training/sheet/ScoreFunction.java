/*
 * Maps a GameResult to its score; sumScores applies it only after HasScorePredicate drops null
 * scores.
 */
package app.training.sheet;

import app.results.GameResult;

import java.util.function.Function;

public final class ScoreFunction implements Function {
    public static final ScoreFunction INSTANCE = new ScoreFunction();

    @Override
    public final Object apply(Object result) {
        return ((GameResult)result).score;
    }
}
