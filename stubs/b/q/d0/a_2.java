// Stand-in under the short name the code calls: a merged holder of library statics (Room.databaseBuilder, GoogleSignIn).
package b.q.d0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import b.u.k;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public class a_2 {
    /** Room.databaseBuilder */
    public static <T extends k> k.a_2<T> j(Context context, Class<T> klass, String name) {
        return new k.a_2<>(context, klass, name);
    }

    /** GoogleSignIn.hasPermissions */
    public static boolean t(GoogleSignInAccount account, Scope... scopes) {
        return GoogleSignIn.hasPermissions(account, scopes);
    }

    /** the permission-request intent GoogleSignIn.requestPermissions starts */
    public static Intent L(Activity activity, GoogleSignInAccount account, Scope[] scopes) {
        return SignInHubActivity.intent(activity, Arrays.asList(scopes));
    }
}
