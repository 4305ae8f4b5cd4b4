/*
 * A shared, stateless dialog click listener that dismisses its dialog, whatever the button index.
 */
package app.billing;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class DismissCallback implements AbstractDialog.OnClickListener {
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
