package app.profile;

import android.accounts.Account;
import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;

import de.lanreno.darttraining.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Holds the Google sign-in client and the FirebaseAuth instance used for login, logout and
 * leaderboard calls.
 */
public class GoogleSignInHelper {

    public final d.e.b.b.b.e.e.a_2 signInClient;
    public final FirebaseAuth firebaseAuth;
    public Activity activity;

    public GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Build sign-in options from the defaults, adding an ID token request for the app's OAuth client
        GoogleSignInOptions options = GoogleSignInOptions.C;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(options, "null reference");
        // Works on a copy of options.n, so adding scopes leaves the shared GoogleSignInOptions.C
        // unchanged.
        HashSet set = new HashSet<>(options.n);
        boolean serverAuthCodeRequested = options.q;
        boolean forceCodeForRefreshToken = options.r;
        String existingServerClientId = options.s;
        Account account = options.o;
        String hostedDomain = options.t;
        Map<Integer, d.e.b.b.b.e.e.c.a_2> extensions = GoogleSignInOptions.f1(options.u);
        String logSessionId = options.v;
        // The client id comes from string resources and is checked by d.e.b.b.c.a_2.e before use.
        String clientId = activity.getString(R.string.oauth_client_id);
        d.e.b.b.c.a_2.e(clientId);
        // Fails if the options already carry a different server client id. A null id or an equal
        // id passes.
        d.e.b.b.c.a_2.b(existingServerClientId == null || existingServerClientId.equals(clientId), "two different server client ids provided");
        set.add(GoogleSignInOptions.y);
        if (set.contains(GoogleSignInOptions.B)) {
            Scope scope = GoogleSignInOptions.A;
            if (set.contains(scope)) {
                set.remove(scope);
            }
        }
        if (account == null || !set.isEmpty()) {
            set.add(GoogleSignInOptions.z);
        }
        // Scopes are passed as a list built from the set, so their order follows HashSet
        // iteration.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(set), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        this.signInClient = new d.e.b.b.b.e.e.a_2(activity, signInOptions);
    }

    /**
     * Returns the Firebase user only when a stored Google account and a Firebase user both exist.
     * Otherwise it is empty.
     */
    public Optional<d.e.e.o.p> getFirebaseUser() {
        d.e.b.b.b.e.e.c.n signInStore = d.e.b.b.b.e.e.c.n.a(activity);
        GoogleSignInAccount signedInAccount;
        // The stored account is read while holding the store's monitor.
        synchronized (signInStore) {
            signedInAccount = signInStore.b;
        }
        d.e.e.o.p firebaseUser = firebaseAuth.f;
        return signedInAccount != null && firebaseUser != null
                ? Optional.of(firebaseUser)
                : Optional.empty();
    }

    /**
     * Uses the same condition as getFirebaseUser but returns the Google account instead.
     */
    public Optional<GoogleSignInAccount> getSignedInAccount() {
        d.e.b.b.b.e.e.c.n signInStore = d.e.b.b.b.e.e.c.n.a(activity);
        GoogleSignInAccount signedInAccount;
        synchronized (signInStore) {
            signedInAccount = signInStore.b;
        }
        d.e.e.o.p firebaseUser = firebaseAuth.f;
        return signedInAccount != null && firebaseUser != null
                ? Optional.of(signedInAccount)
                : Optional.empty();
    }
}
