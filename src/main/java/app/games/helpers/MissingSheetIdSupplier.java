/*
 * Supplies a new RuntimeException for orElseThrow when the current sheet id cannot be found.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class MissingSheetIdSupplier implements Supplier<RuntimeException> {

    public static final MissingSheetIdSupplier instance = new MissingSheetIdSupplier();
    @Override
    public final RuntimeException get() {
        return new RuntimeException("Could not find current sheetId");
    }
}
