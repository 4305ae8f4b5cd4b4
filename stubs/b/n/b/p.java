// Stand-in under the short name the code calls: androidx.fragment.app.FragmentActivity (built on AppCompatActivity so that b.b.c.g_2 can extend it).
package b.n.b;

import androidx.appcompat.app.AppCompatActivity;

public class p extends AppCompatActivity implements b.q.c0 {
    /** getSupportFragmentManager */
    public c0 B() {
        return new c0(getSupportFragmentManager());
    }
}
