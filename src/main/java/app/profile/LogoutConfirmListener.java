/*
 * Confirm handler for logging out: signs out of Firebase and the Google client, tells the user,
 * switches the profile views back to their signed-out look, and closes the dialog.
 */
package app.profile;

import android.view.View;
import android.widget.Toast;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

public final class LogoutConfirmListener implements AbstractDialog.OnClickListener {

    public final ProfileActivity activity;

    public LogoutConfirmListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {

        GoogleSignInHelper helper = activity.signInManager;
        // Either sign-out alone would already make GoogleSignInHelper's getters return empty; both
        // are called so that neither side keeps a session.
        helper.firebaseAuth.signOut();
        helper.signInClient.signOut();
        Toast.makeText(activity, R.string.logged_out, Toast.LENGTH_SHORT).show();

        // Reset the profile views to the signed-out state
        activity.avatarImage.setImageDrawable(activity.getDrawable(R.drawable.default_profile_image));
        activity.nameText.setVisibility(View.GONE);
        activity.emailText.setVisibility(View.GONE);
        activity.signInButton.setVisibility(View.VISIBLE);
        activity.logoutButton.setVisibility(View.GONE);

        dialog.dismiss();
    }
}
