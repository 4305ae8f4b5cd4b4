// Stand-in under the short name the code calls: Mobile Ads InterstitialAd. A plain placeholder: it loads
// at once, and showing it only records that it was shown (timesShown, for tests).
package d.e.b.b.a.w;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public final String adUnitId;
    /** how often the ad was shown */
    public int timesShown;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load */
    public static void a(Context context, String adUnitId, d.e.b.b.a.e_2 request, b_2 callback) {
        // Answers at once on the calling thread; the real load is asynchronous.
        callback.b(new a_2(adUnitId));
    }

    /** show */
    public void d(Activity activity) {
        timesShown++;
    }
}
