package app.statistics.chartlistener;

import java.util.function.Supplier;

/**
 * The {@link Supplier} which creates a {@link RuntimeException} if no date is available
 */
enum MissingDateErrorSupplier implements Supplier<RuntimeException> {
    INSTANCE;

    @Override
    public RuntimeException get() {
        // Used for the latest month. It is not reached, because collectMonths returns early on an
        // empty set.
        return new RuntimeException("Could not determine date");
    }
}
