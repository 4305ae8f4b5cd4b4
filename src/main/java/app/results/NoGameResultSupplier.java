/*
 * Shared supplier of a RuntimeException reporting that no game result was found; its message names
 * no particular type.
 */
package app.results;

import java.util.function.Supplier;

public final class NoGameResultSupplier implements Supplier<RuntimeException> {
    public static final NoGameResultSupplier instance = new NoGameResultSupplier();

    @Override
    public RuntimeException get() {
        return new RuntimeException("Could not find GameResult for GameType");
    }
}
