/*
 * Supplies a new RuntimeException to orElseThrow when VisitState cannot get a first board number
 * from the range.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class BoardNumberInitSupplier implements Supplier<RuntimeException> {

    public static final BoardNumberInitSupplier instance =
            new BoardNumberInitSupplier();

    @Override
    public final RuntimeException get() {
        return new RuntimeException("Failed to initialize current dart board number");
    }
}
