// Stand-in for MPAndroidChart's DataSet (short name d.d.a.a.e.i_2): entries plus the value styling
// the code sets.
package d.d.a.a.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i_2 {
    protected final List<? extends j> entries;
    protected final String label;
    /** Value text colours. */
    public List<Integer> b = new ArrayList<>();
    /** Value text size in pixels. */
    public float m;
    /** Draw values. */
    public boolean j = true;
    protected List<Integer> colors = new ArrayList<>();
    protected d.d.a.a.f.d_2 valueFormatter;

    public i_2(List<? extends j> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /** getEntryCount */
    public int U() {
        return entries.size();
    }

    /** getEntryForIndex */
    public j b0(int index) {
        return entries.get(index);
    }

    /** setValueFormatter */
    public void h(d.d.a.a.f.d_2 formatter) {
        this.valueFormatter = formatter;
    }

    /** setColor: one colour for the whole set. */
    public void m0(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }
}
