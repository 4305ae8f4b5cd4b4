// Stand-in for Play services' GoogleSignIn: the stored account, scope checks and permission requests,
// all served by the stand-in sign-in screen (SignInHubActivity) and store (d.e.b.b.b.e.e.c.n).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        d.e.b.b.b.e.e.c.n store = d.e.b.b.b.e.e.c.n.a(context);
        synchronized (store) {
            return store.b;
        }
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, Scope... scopes) {
        activity.startActivityForResult(b.q.d0.a_2.L(activity, account, scopes), requestCode);
    }
}
