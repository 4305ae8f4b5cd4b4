// Stand-in under the short name the code calls: androidx.appcompat.app.AppCompatActivity.
package b.b.c;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class g_2 extends b.n.b.p {
    /** The activity's back dispatcher (ComponentActivity's field). */
    public final OnBackPressedDispatcher s = getOnBackPressedDispatcher();

    /** setSupportActionBar */
    public void K(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar; null when there is none. */
    public a_2 G() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
