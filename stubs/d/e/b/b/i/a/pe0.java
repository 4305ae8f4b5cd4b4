// Stand-in under the short name the code calls: Mobile Ads' UI-thread handler.
package d.e.b.b.i.a;

import android.os.Handler;
import android.os.Looper;

public final class pe0 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private pe0() {
    }
}
