package app.statistics2;

import java.util.function.Supplier;

public final class MissingSheetHitsSupplierCopy implements Supplier {

    public static final MissingSheetHitsSupplierCopy INSTANCE = new MissingSheetHitsSupplierCopy();

    @Override
    public final Object get() {
        // Returns the exception for the caller to throw, with the same message as
        // MissingSheetHitsSupplier.
        return new RuntimeException("Could not determine number of hits for sheet");
    }
}
