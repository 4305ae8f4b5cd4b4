// Stand-in under the short name the code calls: Mobile Ads' mediation adapter initialiser (nothing to initialise here).
package d.e.b.b.i.a;

import android.content.Context;

public class a50 {
    public static a50 b;

    public void a(Context context, String appId) {
    }
}
