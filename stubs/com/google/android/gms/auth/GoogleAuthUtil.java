// Stand-in for Play services' GoogleAuthUtil, which google-api-client-android's GoogleAccountCredential
// calls for OAuth tokens. No token server: it gives a stand-in token for the signed-in account when the
// scopes are granted, and asks for the grant otherwise.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || accountName == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("BadUsername");
        }
        List<Scope> scopes = new ArrayList<>();
        for (String uri : scope.replaceFirst("^oauth2:", "").trim().split("\\s+")) {
            scopes.add(new Scope(uri));
        }
        if (!account.getGrantedScopes().containsAll(scopes)) {
            throw new UserRecoverableAuthException("NeedPermission", SignInHubActivity.intent(context, scopes));
        }
        return "stand-in-access-token";
    }

    /**
     * Does nothing here, while Play services removes the token from its cache.
     */
    public static void clearToken(Context context, String token) {
    }
}
