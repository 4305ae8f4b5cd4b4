package app.profile;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.Objects;

/**
 * Completion callback for sign-in. When task.isSuccessful() is true it shows the profile;
 * otherwise it signs the user out.
 */
public final class LoginCompleteListener implements OnCompleteListener {

    public final ProfileActivity activity;

    public LoginCompleteListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        Objects.requireNonNull(activity);
        // The profile is filled only when both a Google account and a Firebase user exist, so a
        // success can still leave the profile unchanged.
        if (task.isSuccessful()) {
            Toast.makeText(activity, R.string.login_successful, Toast.LENGTH_SHORT).show();
            activity.signInManager.getFirebaseUser().ifPresent(new UserDataConsumer(activity));
            return;
        }
        // The error toast uses LENGTH_LONG so it stays on screen longer than the success toast.
        Toast.makeText(activity, R.string.login_error, Toast.LENGTH_LONG).show();
        // Sign out of both Firebase and Google after a failed login
        GoogleSignInHelper helper = activity.signInManager;
        helper.firebaseAuth.signOut();
        helper.signInClient.signOut();
    }
}
