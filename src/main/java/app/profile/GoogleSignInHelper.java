/*
 * Holds the Google sign-in client and the Firebase auth instance used by the profile screens, and
 * reports whether a user is signed in to both. The constructor needs the activity at once, to read
 * the OAuth client id string and create the client with ID token and email requests. Both getters
 * apply the same rule: a result is present only when a Google account is stored and Firebase also
 * has a current user; either one alone yields empty.
 */
package app.profile;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.lanreno.darttraining.R;

import java.util.Objects;
import java.util.Optional;

public class GoogleSignInHelper {

    public final GoogleSignInClient signInClient;
    public final FirebaseAuth firebaseAuth;
    /**
     * Not final; SubmitScoreConsumer reads it to build the leaderboards client and to look up the
     * leaderboard id string.
     */
    public Activity activity;

    public GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Build sign-in options from the defaults, adding an ID token request for the app's OAuth client
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.oauth_client_id)).requestEmail().build();
        this.signInClient = GoogleSignIn.getClient(activity, signInOptions);
    }

    public Optional<FirebaseUser> getFirebaseUser() {
        d.e.b.b.b.e.e.c.n signInStore = d.e.b.b.b.e.e.c.n.a(activity);
        GoogleSignInAccount signedInAccount;
        // The account is read from signInStore.b while holding the store's monitor, so the read is
        // ordered with other code that synchronizes on the same object.
        synchronized (signInStore) {
            signedInAccount = signInStore.b;
        }
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // Example: a stored Google account with Firebase signed out gives Optional.empty(), not a
        // partial result.
        return signedInAccount != null && firebaseUser != null
                ? Optional.of(firebaseUser)
                : Optional.empty();
    }

    /**
     * Same check as getFirebaseUser, but the Google account is returned instead of the Firebase
     * user.
     */
    public Optional<GoogleSignInAccount> getSignedInAccount() {
        d.e.b.b.b.e.e.c.n signInStore = d.e.b.b.b.e.e.c.n.a(activity);
        GoogleSignInAccount signedInAccount;
        synchronized (signInStore) {
            signedInAccount = signInStore.b;
        }
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        return signedInAccount != null && firebaseUser != null
                ? Optional.of(signedInAccount)
                : Optional.empty();
    }
}
