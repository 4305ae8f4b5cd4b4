// Stand-in for MPAndroidChart's XAxis: the axis settings the code sets (see d.d.a.a.d.a_2), its
// position and label angle.
package com.github.mikephil.charting.components;

public class XAxis extends d.d.a.a.d.h_2 {
    protected d.d.a.a.d.h_2.a_2 position = d.d.a.a.d.h_2.a_2.TOP;
    protected float labelRotationAngle;

    public void setPosition(d.d.a.a.d.h_2.a_2 position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
