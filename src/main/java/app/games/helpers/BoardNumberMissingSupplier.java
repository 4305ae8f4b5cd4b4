/*
 * Supplies a new RuntimeException to orElseThrow when VisitState finds no DartNumber whose name
 * matches the stored visit target.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class BoardNumberMissingSupplier implements Supplier<RuntimeException> {

    public static final BoardNumberMissingSupplier instance =
            new BoardNumberMissingSupplier();

    @Override
    public final RuntimeException get() {
        return new RuntimeException("Could not determine DartBoardNumber from NumberRepresentation");
    }
}
