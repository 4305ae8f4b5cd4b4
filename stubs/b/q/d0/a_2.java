// Stand-in under the short name the code calls: the merged static holder b.q.d0.a_2, here only its two
// Google Sign-In members (Room's members of the same class are written elsewhere).
package b.q.d0;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public class a_2 {
    /** GoogleSignIn.hasPermissions */
    public static boolean t(GoogleSignInAccount account, Scope... scopes) {
        return GoogleSignIn.hasPermissions(account, scopes);
    }

    /** the permission-request intent GoogleSignIn.requestPermissions starts */
    public static Intent L(Activity activity, GoogleSignInAccount account, Scope[] scopes) {
        return SignInHubActivity.intent(activity, Arrays.asList(scopes));
    }
}
