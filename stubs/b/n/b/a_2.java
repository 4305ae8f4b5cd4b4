// Stand-in under the short name the code calls: androidx.fragment.app.BackStackRecord (a transaction begun on the given manager).
package b.n.b;

public class a_2 extends k0 {
    public a_2(c0 fragmentManager) {
        super(fragmentManager.manager.beginTransaction());
    }
}
