/*
 * Supplies a new RuntimeException to orElseThrow when VisitState cannot reduce a non-empty visit
 * list to the latest visit.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class LastVisitMissingSupplier implements Supplier<RuntimeException> {

    public static final LastVisitMissingSupplier instance = new LastVisitMissingSupplier();

    @Override
    public final RuntimeException get() {
        return new RuntimeException("Could not determine last played visit");
    }
}
