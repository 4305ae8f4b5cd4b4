/*
 * Predicate that keeps entries whose embedded game result has the configured game type, compared
 * with equals; TrainingSheet.findGameResult filters with it.
 */
package app.results;

import androidx.annotation.NonNull;

import app.billing.GameType;

import java.util.function.Predicate;

public final class GameResultAndVisitsOfTypeFilter implements Predicate<GameResultAndVisits> {
    @NonNull private final GameType gameType;

    public GameResultAndVisitsOfTypeFilter(@NonNull GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public boolean test(GameResultAndVisits gameResultAndVisits) {
        return gameResultAndVisits.getGameResult().getGameType().equals(this.gameType);
    }
}
