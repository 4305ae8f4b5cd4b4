// Stand-in for MPAndroidChart's ChartData (short name d.d.a.a.e.h_2): the data sets of a chart
// and their y range.
package d.d.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    /** The data sets. */
    public final List<i_2> i = new ArrayList<>();
    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;

    /** calcMinMax: widens the y range by the entries of the given set. */
    public void b(i_2 dataSet) {
        for (int index = 0; index < dataSet.U(); index++) {
            final float y = dataSet.b0(index).a();
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
