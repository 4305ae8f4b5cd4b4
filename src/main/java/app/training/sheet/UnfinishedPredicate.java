/*
 * Accepts a GameResult whose isFinished flag is false; updateResults picks the current card from
 * these.
 */
package app.training.sheet;

import app.results.GameResult;

import java.util.function.Predicate;

public final class UnfinishedPredicate implements Predicate {
    public static final UnfinishedPredicate INSTANCE = new UnfinishedPredicate();

    @Override
    public final boolean test(Object result) {
        return !((GameResult)result).isFinished;
    }
}
