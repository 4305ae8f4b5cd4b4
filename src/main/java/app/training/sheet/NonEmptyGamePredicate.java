/*
 * Accepts a GameResultAndVisits with at least one visit; onResume shows the cancel button when any
 * game of the sheet matches.
 */
package app.training.sheet;

import app.results.GameResultAndVisits;

import java.util.function.Predicate;

public final class NonEmptyGamePredicate implements Predicate {

  public static final NonEmptyGamePredicate INSTANCE = new NonEmptyGamePredicate();

  @Override
  public final boolean test(Object game) {
    GameResultAndVisits gameAndVisits = (GameResultAndVisits) game;
    return gameAndVisits.visits.size() > 0;
  }
}
