// Stand-in under the short name the code calls: androidx.fragment.app.FragmentTransaction (wraps the served one).
package b.n.b;

import androidx.fragment.app.FragmentTransaction;

public abstract class k0 {
    public final FragmentTransaction transaction;

    public k0(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }

    /** doAddOp(containerViewId, fragment, tag, op): op 1 adds, any other op replaces. */
    public void e(int containerViewId, m fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            transaction.replace(containerViewId, fragment, tag);
        }
    }

    /** replace(containerViewId, fragment) */
    public k0 f(int containerViewId, m fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** remove */
    public k0 o(m fragment) {
        transaction.remove(fragment);
        return this;
    }
}
