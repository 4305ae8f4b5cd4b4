/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever the button
 * index.
 */
package app.profile;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import de.lanreno.darttraining.profile.ProfileActivity;

public final class ConfirmDialogListener implements AbstractDialog.OnClickListener {

    /**
     * Shared instance; the listener keeps no fields, so one object can serve any number of
     * dialogs.
     */
    public static final ConfirmDialogListener INSTANCE = new ConfirmDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int initialValue = ProfileActivity.INITIAL_VALUE;
        // Closes the dialog
        dialog.dismiss();
    }
}
