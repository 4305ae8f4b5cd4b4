// Stand-in for MPAndroidChart's BarEntry (short name d.d.a.a.e.c_2).
package d.d.a.a.e;

public class c_2 extends j {
    public c_2(float x, float y, Object data) {
        super(x, y, data);
    }
}
