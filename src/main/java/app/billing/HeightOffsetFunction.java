/*
 * Adds the view's height, read at each call, to the Integer it receives. A non-Integer input
 * throws ClassCastException.
 */
package app.billing;

import android.view.View;

import java.util.function.Function;

public final class HeightOffsetFunction implements Function {
    public final View view;

    @Override
    public final Object apply(Object from) {
        return this.view.getHeight() + (Integer) from;
    }

    public HeightOffsetFunction(View view) {
        this.view = view;
    }
}
