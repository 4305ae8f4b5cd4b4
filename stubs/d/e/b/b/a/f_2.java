// Stand-in under the short name the code calls: Mobile Ads AdSize (width and height in dp).
package d.e.b.b.a;

public class f_2 {
    /** BANNER */
    public static final f_2 i = new f_2(320, 50);
    /** INVALID */
    public static final f_2 q = new f_2(0, 0);

    final int width;
    final int height;
    /** anchored adaptive banner */
    public boolean d_4;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
