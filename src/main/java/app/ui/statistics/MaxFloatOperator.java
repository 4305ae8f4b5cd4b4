/*
 * Stateless reducer that returns the larger of two Floats; on equal values, or when either is NaN,
 * the second argument is returned.
 */
package app.ui.statistics;

import java.util.function.BinaryOperator;

public final class MaxFloatOperator implements BinaryOperator {
    public static final MaxFloatOperator INSTANCE = new MaxFloatOperator();

    @Override
    public final Object apply(Object obj, Object obj2) {
        Float f = (Float) obj;
        Float f2 = (Float) obj2;
        return f.floatValue() > f2.floatValue() ? f : f2;
    }
}
