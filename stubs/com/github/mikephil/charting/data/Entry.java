// Stand-in for MPAndroidChart's Entry: an (x, y) point with a payload. It extends the short-named
// d.d.a.a.e.j, which the chart code takes, so both names are one type of point.
package com.github.mikephil.charting.data;

public class Entry extends d.d.a.a.e.j {
    public Entry(float x, float y, Object data) {
        super(x, y, data);
    }
}
