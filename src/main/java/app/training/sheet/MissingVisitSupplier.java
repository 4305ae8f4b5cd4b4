/*
 * Supplies a new RuntimeException reporting that a game's last visit was not found, for use with
 * Optional.orElseThrow.
 */
package app.training.sheet;

import java.util.function.Supplier;

public final class MissingVisitSupplier implements Supplier<RuntimeException> {
    public static final MissingVisitSupplier INSTANCE = new MissingVisitSupplier();

    @Override
    public final RuntimeException get() {
        return new RuntimeException("Could not find last visit of game!");
    }
}
