// Stand-in for MPAndroidChart's BarDataSet (short name d.d.a.a.e.b_2).
package d.d.a.a.e;

import java.util.List;

public class b_2 extends i_2 {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
