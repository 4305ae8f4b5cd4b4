/*
 * Stateless shared function that maps a DataPoint to its value boxed as a Float; any other object
 * fails the cast.
 */
package app.ui.statistics;

import java.util.function.Function;

public final class FloatValueGetter implements Function {
    public static final FloatValueGetter INSTANCE = new FloatValueGetter();

    @Override
    public final Object apply(Object obj) {
        return Float.valueOf(((DataPoint) obj).value);
    }
}
