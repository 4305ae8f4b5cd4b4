// Stand-in for MPAndroidChart's XAxis (short name d.d.a.a.d.h_2), holding the position enum; the
// real-named XAxis extends it.
package d.d.a.a.d;

public class h_2 extends d.d.a.a.d.a_2 {
    /** XAxisPosition */
    public enum a_2 {
        TOP,
        BOTTOM
    }
}
