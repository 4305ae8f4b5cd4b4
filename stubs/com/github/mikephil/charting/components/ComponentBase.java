// Stand-in for MPAndroidChart's ComponentBase: the settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor;
    protected float textSize;
    protected float yOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Size in dp, kept in pixels. */
    public void setTextSize(float size) {
        this.textSize = d.d.a.a.m.h_2.d(size);
    }

    /** Offset in dp, kept in pixels. */
    public void setYOffset(float offset) {
        this.yOffset = d.d.a.a.m.h_2.d(offset);
    }
}
