// Stand-in under the short name the code calls: the Mobile Ads logger.
package d.e.b.b.d.r;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    /** info */
    public static void a3(String message) {
        Log.i("Ads", message);
    }

    /** error */
    public static void s3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
