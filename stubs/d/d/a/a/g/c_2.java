// Stand-in for MPAndroidChart's Highlight (short name d.d.a.a.g.c_2), a real-named Highlight.
package d.d.a.a.g;

import com.github.mikephil.charting.highlight.Highlight;

public class c_2 extends Highlight {
    /** The highlighted x value. */
    public final float a;

    public c_2(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
        this.a = x;
    }
}
