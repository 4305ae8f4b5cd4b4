// Stand-in under the short name the code calls: Play services GoogleSignInResult.
package d.e.b.b.b.e.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    /** status */
    public final Status m;
    /** signed-in account, null on failure */
    public final GoogleSignInAccount n;

    public b_2(GoogleSignInAccount account, Status status) {
        this.n = account;
        this.m = status;
    }
}
