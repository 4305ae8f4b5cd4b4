// Stand-in for MPAndroidChart's LineData (short name d.d.a.a.e.k).
package d.d.a.a.e;

public class k extends h_2 {
    public k(l... dataSets) {
        for (l dataSet : dataSets) {
            b(dataSet);
            i.add(dataSet);
        }
    }
}
