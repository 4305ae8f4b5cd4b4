// Stand-in for MPAndroidChart's LineDataSet (short name d.d.a.a.e.l): keeps the line styling set.
package d.d.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class l extends i_2 {
    /** Highlight line colour. */
    public int t;
    /** Draw vertical / horizontal highlight indicators. */
    public boolean u;
    public boolean v;
    /** Highlight line width in pixels. */
    public float w;
    /** Line width in pixels. */
    public float z;
    /** Circle colours. */
    public List<Integer> B = new ArrayList<>();
    /** Circle radius in pixels. */
    public float D;

    public l(List<j> entries, String label) {
        super(entries, label);
    }
}
