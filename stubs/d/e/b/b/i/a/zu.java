// Stand-in under the short name the code calls: Mobile Ads' feature flags.
package d.e.b.b.i.a;

import android.content.Context;

public final class zu {
    /** initialisation is available */
    public static final ru<Boolean> i3 = new ru<>(true);

    private zu() {
    }

    /** loads the flags */
    public static void a(Context context) {
    }
}
