/*
 * Supplies a new RuntimeException for orElseThrow when a result cannot be calculated; each get()
 * builds a new one.
 */
package app.games.helpers;

import java.util.function.Supplier;

public final class ResultCalculationSupplier implements Supplier<RuntimeException> {

    public static final ResultCalculationSupplier instance = new ResultCalculationSupplier();

    @Override
    public final RuntimeException get() {
        return new RuntimeException("Could not calculate result!");
    }
}
