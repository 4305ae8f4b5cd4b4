/*
 * Creates a RuntimeException reporting that a date could not be determined.
 */
package app.chart.tasks;

import java.util.function.Supplier;

public final class MinDateErrorSupplier implements Supplier<RuntimeException> {

    public static final MinDateErrorSupplier INSTANCE = new MinDateErrorSupplier();

    @Override
    public final RuntimeException get() {
        // Each call builds a fresh exception with its own stack trace.
        return new RuntimeException("Could not determine date");
    }
}
