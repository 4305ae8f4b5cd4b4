/*
 * Reduces two dates to the earlier one, usable as a stream reduce operator.
 */
package app.chart.tasks;

import java.time.LocalDate;
import java.util.function.BinaryOperator;

public final class MinDateReducer implements BinaryOperator<LocalDate> {

    public static final MinDateReducer INSTANCE = new MinDateReducer();

    @Override
    public final LocalDate apply(LocalDate left, LocalDate right) {
        // Equal dates yield right.
        return left.isBefore(right) ? left : right;
    }
}
