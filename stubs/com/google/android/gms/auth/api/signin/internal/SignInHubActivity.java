// Stand-in for Play services' sign-in screen (SignInHubActivity). No Google account server: the user
// "picks" the stand-in account at once. The result signs that account in (stored until sign-out),
// grants the scopes asked for, and carries the account back like the real sign-in result.
// Tests can run this activity with the started intent, or call result(context, intent) directly.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SignInHubActivity extends Activity {
    public static final String STAND_IN_NAME = "Stand-in Player";
    public static final String STAND_IN_EMAIL = "player@example.com";
    private static final String EXTRA_SCOPES = "scopes";

    /** The intent that asks the user to sign in and grant scopes. */
    public static Intent intent(Context context, Collection<Scope> scopes) {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        return new Intent(context, SignInHubActivity.class).putStringArrayListExtra(EXTRA_SCOPES, uris);
    }

    /** The screen's answer to request: signs the stand-in account in and grants the scopes asked for. */
    public static Intent result(Context context, Intent request) {
        d.e.b.b.b.e.e.c.n store = d.e.b.b.b.e.e.c.n.a(context);
        GoogleSignInAccount account;
        synchronized (store) {
            if (store.b == null) {
                Uri photo = Uri.parse("android.resource://" + context.getPackageName() + "/drawable/default_profile_image");
                store.b = new GoogleSignInAccount(STAND_IN_NAME, STAND_IN_EMAIL, photo, "stand-in-id-token:" + STAND_IN_EMAIL);
            }
            account = store.b;
        }
        List<Scope> scopes = new ArrayList<>();
        List<String> uris = request == null ? null : request.getStringArrayListExtra(EXTRA_SCOPES);
        if (uris != null) {
            for (String uri : uris) {
                scopes.add(new Scope(uri));
            }
        }
        account.grant(scopes);
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always RESULT_OK with a success status, while the real screen can return a cancel or
        // failure when the user backs out.
        setResult(RESULT_OK, result(this, getIntent()));
        finish();
    }
}
