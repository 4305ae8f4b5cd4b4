/*
 * A shared, stateless dialog click listener that dismisses the dialog it was clicked in, whatever
 * the button index.
 */
package app.billing;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class CancelCallback implements AbstractDialog.OnClickListener {
    public static final CancelCallback INSTANCE = new CancelCallback();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
