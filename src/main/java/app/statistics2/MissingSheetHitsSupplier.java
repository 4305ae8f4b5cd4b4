/*
 * Supplies, without throwing it, the exception that StatisticsCalculator.sumHits throws through
 * orElseThrow when a sheet's game has no visits.
 */
package app.statistics2;

import java.util.function.Supplier;

public final class MissingSheetHitsSupplier implements Supplier {

    public static final MissingSheetHitsSupplier INSTANCE = new MissingSheetHitsSupplier();

    @Override
    public final Object get() {
        return new RuntimeException("Could not determine number of hits for sheet");
    }
}
