// Stand-in under the short name the code calls: Play services' sign-in helper (library internal; its logger).
package d.e.b.b.b.e.e.c;

import com.google.android.gms.common.logging.Logger;

public final class m {
    public static final Logger a = new Logger("GoogleSignInCommon");

    private m() {
    }
}
