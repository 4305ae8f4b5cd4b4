/*
 * Keeps only game results whose game type is neither the doubles game nor the triples game, so
 * PublishStatusChecker counts quick visits on the other games alone.
 */
package app.leaderboard;

import app.billing.GameType;
import app.results.GameResultAndVisits;

import java.util.function.Predicate;

/**
 * Accepts only game results that are neither Doubles- nor Triples-games
 */
public final class NonDoublesTriplesFilter implements Predicate {

    public final GameRepository gameRepository;

    public NonDoublesTriplesFilter(GameRepository gameRepository) {
        this.gameRepository = gameRepository;
    }

    @Override
    public final boolean test(Object gameResultAndVisits) {
        GameResultAndVisits visits = (GameResultAndVisits) gameResultAndVisits;
        // Returns false for GAME_DOUBLES and GAME_TRIPLES; every other type passes.
        return !(visits.gameResult.gameType.equals(GameType.GAME_DOUBLES) ||
                visits.gameResult.gameType.equals(GameType.GAME_TRIPLES));
    }
}
