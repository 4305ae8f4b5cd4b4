// Stand-in for MPAndroidChart's Entry (short name d.d.a.a.e.j); the real-named Entry extends it.
package d.d.a.a.e;

public class j extends g_2 {
    protected final float x;

    public j(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    /** getX */
    public float i() {
        return x;
    }
}
