// Stand-in for MPAndroidChart's BaseEntry: a y value with a payload.
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private final float y;
    private final Object data;

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    /** The payload (data) the caller attached. */
    public Object getData() {
        return data;
    }
}
