// Stand-in under the short name the code calls: dev.shreyaspatil.MaterialDialog.model.DialogButton.
package d.h.a.g;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;

public class a_2 extends DialogButton {
    /** The click listener in the short-named form; the served button gets none. */
    public final d.h.a.c_2.a_2 listener;

    public a_2(String title, int icon, d.h.a.c_2.a_2 listener) {
        super(title, icon, null);
        this.listener = listener;
    }
}
