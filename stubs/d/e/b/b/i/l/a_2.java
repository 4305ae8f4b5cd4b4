// Stand-in under the short name the code calls: Play Billing's internal logger and response-bundle reader.
package d.e.b.b.i.l;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** response code of a bundle (6 = ERROR when there is none) */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A code stored as a long reads as 0 here, where Play Billing's reader converts it.
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** debug message of a bundle */
    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** verbose log */
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    /** warning log */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
