package app.profile;

import de.lanreno.darttraining.profile.ProfileActivity;

/**
 * A shared, stateless dialog button listener whose only effect is to close the dialog.
 */
public final class ConfirmDialogListener implements d.h.a.c_2.a_2 {

    public static final ConfirmDialogListener INSTANCE = new ConfirmDialogListener();

    @Override
    public final void a(d.h.a.f.a_2 dialog, int index) {
        int initialValue = ProfileActivity.INITIAL_VALUE;
        // Closes the dialog
        ((d.h.a.c_2) dialog).a();
    }
}
