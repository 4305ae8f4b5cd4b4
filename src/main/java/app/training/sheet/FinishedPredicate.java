/*
 * Stream filter accepting a GameResult whose isFinished flag is set; allMatch with it decides when
 * a sheet is complete.
 */
package app.training.sheet;

import app.results.GameResult;

import java.util.function.Predicate;

public final class FinishedPredicate implements Predicate {

  public static final FinishedPredicate INSTANCE = new FinishedPredicate();

  @Override
  public final boolean test(Object result) {
    return ((GameResult) result).isFinished;
  }
}
