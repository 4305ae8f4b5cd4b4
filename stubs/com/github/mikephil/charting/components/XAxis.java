// Stand-in for MPAndroidChart's XAxis: the axis settings the code sets (see AxisBase), its position
// and label angle.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    protected XAxisPosition position = XAxisPosition.TOP;
    protected float labelRotationAngle;

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
