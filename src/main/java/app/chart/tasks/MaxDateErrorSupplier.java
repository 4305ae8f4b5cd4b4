package app.chart.tasks;

import java.util.function.Supplier;

public final class MaxDateErrorSupplier implements Supplier<Throwable> {

    public static final MaxDateErrorSupplier INSTANCE = new MaxDateErrorSupplier();

    @Override
    public final Throwable get() {
        // Same message as MinDateErrorSupplier, so the text alone does not tell them apart.
        return new RuntimeException("Could not determine date");
    }
}
