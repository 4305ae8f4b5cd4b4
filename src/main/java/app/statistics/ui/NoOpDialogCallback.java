/*
 * Shared dialog listener that only dismisses the dialog, used as the cancel action of the delete
 * confirmation.
 */
package app.statistics.ui;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class NoOpDialogCallback implements AbstractDialog.OnClickListener
{
    /**
     * Holds no state, so this single instance is reused.
     */
    public static final NoOpDialogCallback INSTANCE;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    static {
        INSTANCE = new NoOpDialogCallback();
    }
}
