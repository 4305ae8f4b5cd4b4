// Stand-in under the short name the code calls: Play services GoogleSignInClient (see the real-named stand-in).
package d.e.b.b.b.e.e;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 extends GoogleSignInClient {
    public a_2(Activity activity, GoogleSignInOptions options) {
        super(activity, options);
    }

    /** getSignInIntent */
    public Intent e() {
        return getSignInIntent();
    }

    /** signOut */
    public com.google.android.gms.tasks.Task<Void> f() {
        return signOut();
    }
}
