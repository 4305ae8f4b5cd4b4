/*
 * Reduces two dates to the later one, usable as a stream reduce operator.
 */
package app.chart.tasks;

import java.time.LocalDate;
import java.util.function.BinaryOperator;

public final class MaxDateReducer implements BinaryOperator<LocalDate> {

    public static final MaxDateReducer INSTANCE = new MaxDateReducer();

    @Override
    public final LocalDate apply(LocalDate left, LocalDate right) {
        // Equal dates yield right.
        return left.isAfter(right) ? left : right;
    }
}
