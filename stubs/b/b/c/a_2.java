// Stand-in under the short name the code calls: androidx.appcompat.app.ActionBar (wraps the served one).
package b.b.c;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayOptions */
    public void m(int options) {
        actionBar.setDisplayOptions(options);
    }

    /** setDisplayHomeAsUpEnabled */
    public void n(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setTitle(int) */
    public void q(int resId) {
        actionBar.setTitle(resId);
    }

    /** setTitle(CharSequence) */
    public void r(CharSequence title) {
        actionBar.setTitle(title);
    }
}
