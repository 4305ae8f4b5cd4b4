/*
 * Supplies a new RuntimeException for orElseThrow when a previous board number is requested but
 * does not exist.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class PreviousNumberMissingSupplier implements Supplier<RuntimeException> {

    public static final PreviousNumberMissingSupplier instance = new PreviousNumberMissingSupplier();
    @Override
    public final RuntimeException get() {
        return new RuntimeException("Cannot load previous number because it does not exist");
    }
}
