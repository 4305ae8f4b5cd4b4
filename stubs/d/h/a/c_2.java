// Stand-in under the short name the code calls: dev.shreyaspatil.MaterialDialog.AbstractDialog (wraps a served dialog).
package d.h.a;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;

public abstract class c_2 implements d.h.a.f.a_2 {
    /** The served dialog this one shows. */
    public AbstractDialog dialog;

    /** dismiss */
    public void a() {
        dismiss();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /** Stand-in for AbstractDialog.OnClickListener (onClick is a). */
    public interface a_2 {
        void a(d.h.a.f.a_2 dialog, int which);
    }
}
