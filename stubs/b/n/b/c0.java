// Stand-in under the short name the code calls: androidx.fragment.app.FragmentManager (wraps the served one).
package b.n.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class c0 {
    public final FragmentManager manager;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    /** getFragments */
    public List<Fragment> L() {
        return manager.getFragments();
    }
}
