// Stand-in under the short name the code calls: Mobile Ads InterstitialAdLoadCallback.
package d.e.b.b.a.w;

public abstract class b_2 {
    /** onAdLoaded */
    public void b(Object ad) {
    }

    /** onAdFailedToLoad */
    public void a(d.e.b.b.a.k error) {
    }
}
