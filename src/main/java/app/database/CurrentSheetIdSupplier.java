package app.database;

import java.util.function.Supplier;

/**
 * Supplies a runtime exception indicating that current sheet id is not available.
 */
public final class CurrentSheetIdSupplier implements Supplier {

    public static final CurrentSheetIdSupplier INSTANCE = new CurrentSheetIdSupplier();

    @Override
    public final Object get() {
        // Returns the exception rather than throwing it, so the caller decides when to throw.
        return new RuntimeException("Could not find current sheetId");
    }
}
