// Stand-in under the short name the code calls: Play Games' Games entry point.
package d.e.b.b.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class c_2 {
    /** SCOPE_GAMES_LITE */
    public static final Scope d_4 = new Scope("https://www.googleapis.com/auth/games_lite");

    private c_2() {
    }

    /** getLeaderboardsClient */
    public static d_2 a(Activity activity, GoogleSignInAccount account) {
        return new d.e.b.b.i.j.e_2(activity, account);
    }
}
