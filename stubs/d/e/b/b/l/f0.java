// Stand-in under the short name the code calls: a Play services tasks constant.
package d.e.b.b.l;

public final class f0 {
    public static final int a = 0;

    private f0() {
    }
}
