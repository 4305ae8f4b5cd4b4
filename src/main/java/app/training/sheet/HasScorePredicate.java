/*
 * Accepts a GameResult whose score is not null, letting sumScores unbox and add only scored
 * results.
 */
package app.training.sheet;

import app.results.GameResult;

import java.util.function.Predicate;

public final class HasScorePredicate implements Predicate {

  public static final HasScorePredicate INSTANCE = new HasScorePredicate();

  @Override
  public final boolean test(Object result) {
    return ((GameResult) result).score != null;
  }
}
