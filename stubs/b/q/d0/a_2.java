// Stand-in under the short name the code calls: Google Sign-In's internal helper that builds the
// permission-request intent GoogleSignIn.requestPermissions starts; it has no public name.
package b.q.d0;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public class a_2 {
    /** the permission-request intent GoogleSignIn.requestPermissions starts */
    public static Intent L(Activity activity, GoogleSignInAccount account, Scope[] scopes) {
        return SignInHubActivity.intent(activity, Arrays.asList(scopes));
    }
}
