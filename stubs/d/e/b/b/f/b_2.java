// Stand-in under the short name the code calls: Play services ObjectWrapper.
package d.e.b.b.f;

public class b_2 {
    public final Object a;

    public b_2(Object wrapped) {
        this.a = wrapped;
    }
}
