// Stand-in for Play services' GoogleSignInClient: its sign-in intent opens the stand-in sign-in screen
// (SignInHubActivity); sign-out forgets the stored account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return SignInHubActivity.intent(context, options.scopes);
    }

    public Task<Void> signOut() {
        d.e.b.b.b.e.e.c.n store = d.e.b.b.b.e.e.c.n.a(context);
        synchronized (store) {
            store.b = null;
        }
        // Completes at once, while Play services' sign-out task finishes asynchronously.
        return Tasks.forResult(null);
    }
}
