// Stand-in under the short name the code calls: Mobile Ads' adapter creator.
package d.e.b.b.i.a;

public class e50 {
}
