// Stand-in for MPAndroidChart's ComponentBase: the settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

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
        // The size is not clamped; the library limits it to 6 to 24 dp before converting.
        this.textSize = Utils.convertDpToPixel(size);
    }

    /** Offset in dp, kept in pixels. */
    public void setYOffset(float offset) {
        this.yOffset = Utils.convertDpToPixel(offset);
    }
}
