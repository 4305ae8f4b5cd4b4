/*
 * Function that unwraps the GameResult from a GameResultAndVisits and drops the visits;
 * TrainingSheet.listGameResults maps with it.
 */
package app.results;

import java.util.function.Function;

public final class GameResultMapper implements Function<GameResultAndVisits, GameResult> {
    public static final GameResultMapper instance = new GameResultMapper();

    @Override
    public GameResult apply(GameResultAndVisits gameResultAndVisits) {
        return gameResultAndVisits.getGameResult();
    }
}
