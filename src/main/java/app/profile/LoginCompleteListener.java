package app.profile;

import android.widget.Toast;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.Objects;

/**
 * Completion callback for sign-in. When task.l() is true it shows the profile; otherwise it signs
 * the user out.
 */
public final class LoginCompleteListener implements d.e.b.b.l.d_2 {

    public final ProfileActivity activity;

    public LoginCompleteListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.e.b.b.l.i_2 task) {

        Objects.requireNonNull(activity);
        // The profile is filled only when both a Google account and a Firebase user exist, so a
        // success can still leave the profile unchanged.
        if (task.l()) {
            Toast.makeText(activity, R.string.login_successful, Toast.LENGTH_SHORT).show();
            activity.signInManager.getFirebaseUser().ifPresent(new UserDataConsumer(activity));
            return;
        }
        // The error toast uses LENGTH_LONG so it stays on screen longer than the success toast.
        Toast.makeText(activity, R.string.login_error, Toast.LENGTH_LONG).show();
        // Sign out of both Firebase and Google after a failed login
        GoogleSignInHelper helper = activity.signInManager;
        helper.firebaseAuth.signOut();
        helper.signInClient.f();
    }
}
