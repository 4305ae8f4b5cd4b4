// Stand-in under the short name the code calls: Mobile Ads' initialisation status.
package d.e.b.b.i.a;

public class ot {
    public ot(pt settings) {
    }
}
