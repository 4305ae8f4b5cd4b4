// Stand-in under the short name the code calls: Play services' sign-in store. One per application;
// b is the signed-in account (null when signed out, as at first).
package d.e.b.b.b.e.e.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.WeakHashMap;

public class n {
    /**
     * Memory only; Play services persists the account in shared preferences.
     */
    private static final Map<Context, n> STORES = new WeakHashMap<>();

    /** the signed-in account */
    public GoogleSignInAccount b;

    /** getInstance */
    public static synchronized n a(Context context) {
        return STORES.computeIfAbsent(context.getApplicationContext(), app -> new n());
    }
}
