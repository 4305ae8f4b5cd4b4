/*
 * Predicate that matches game results whose game type equals the one given at construction,
 * compared with the result's own equals.
 */
package app.results;

import androidx.annotation.NonNull;

import app.billing.GameType;

import java.util.function.Predicate;

public final class GameResultOfTypeFilter implements Predicate<GameResult> {
    @NonNull private final GameType gameType;

    public GameResultOfTypeFilter(GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public boolean test(GameResult gameResult) {
        return gameResult.getGameType().equals(this.gameType);
    }
}
