// Stand-in under the short name the code calls: Play services Logger.
package d.e.b.b.d.p;

public class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }
}
