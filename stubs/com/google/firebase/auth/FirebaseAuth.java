// Stand-in for Firebase Auth: one per application, signed out at first. signInWithCredential accepts the
// ID token of the account signed in through the stand-in Google sign-in and signs its FirebaseUser in,
// until signOut.
package com.google.firebase.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import d.e.b.b.l.e0;

import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseAuth {
    private static final Map<Context, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    /**
     * Held only in memory; Firebase Auth restores the signed-in user after the app restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        return INSTANCES.computeIfAbsent(application(), app -> new FirebaseAuth());
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        e0<FirebaseUser> task = new e0<>();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(application());
        String idToken = credential instanceof GoogleAuthCredential ? ((GoogleAuthCredential) credential).idToken : null;
        if (account != null && idToken != null && idToken.equals(account.getIdToken())) {
            currentUser = new FirebaseUser(account);
            task.setResult(currentUser);
        } else {
            // Fails with IllegalArgumentException where Firebase Auth gives
            // FirebaseAuthInvalidCredentialsException.
            task.setException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        return task;
    }

    /** The running application (Firebase gets it at start-up; here it is asked of the framework). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No running application", ex);
        }
    }
}
