// Stand-in under the short name the code calls: Play Billing SkuDetailsResponseListener.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j {
    /** onSkuDetailsResponse */
    void a(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
