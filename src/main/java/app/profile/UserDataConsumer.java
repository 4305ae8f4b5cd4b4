package app.profile;

import com.google.firebase.auth.FirebaseUser;

import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.function.Consumer;

/**
 * Receives the user passed on by getFirebaseUser and shows it on the profile screen. The argument
 * must be a FirebaseUser, or the cast throws.
 */
public final class UserDataConsumer implements Consumer {

    public final ProfileActivity activity;

    public UserDataConsumer(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object user) {
        FirebaseUser firebaseUser = (FirebaseUser) user;

        int initialValue = ProfileActivity.INITIAL_VALUE;
        activity.showProfile(firebaseUser);
    }
}
