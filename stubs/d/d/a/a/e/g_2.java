// Stand-in for MPAndroidChart's BaseEntry (short name d.d.a.a.e.g_2): a y value with a payload.
package d.d.a.a.e;

public class g_2 {
    /** The payload (data) the caller attached. */
    public Object n;
    protected final float y;

    public g_2(float y, Object data) {
        this.y = y;
        this.n = data;
    }

    /** getY */
    public float a() {
        return y;
    }
}
