/*
 * Supplies the exception that TrainingSheet.findGameResult throws when no entry matches a game
 * type; the message carries that type's displayNameId.
 */
package app.results;

import androidx.annotation.NonNull;

import app.billing.GameType;

import java.util.function.Supplier;

public final class GameResultNotFoundSupplier implements Supplier<RuntimeException> {
    @NonNull private final GameType gameType;

    public GameResultNotFoundSupplier(@NonNull GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public RuntimeException get() {
        return new RuntimeException("Could not find GameResultAndVisits for GameType "
            + gameType.displayNameId);
    }
}
