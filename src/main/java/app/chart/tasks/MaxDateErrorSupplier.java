/*
 * Creates a RuntimeException reporting that a date could not be determined.
 */
package app.chart.tasks;

import java.util.function.Supplier;

public final class MaxDateErrorSupplier implements Supplier<RuntimeException> {

    public static final MaxDateErrorSupplier INSTANCE = new MaxDateErrorSupplier();

    @Override
    public final RuntimeException get() {
        // Each call builds a fresh exception with its own stack trace.
        return new RuntimeException("Could not determine date");
    }
}
