// Stand-in under the short name the code calls: Play Billing's queryPurchasesAsync request; answers from the stand-in store (d_2).
package d.b.a.a;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class k implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final PurchasesResponseListener listener;

    public k(d_2 client, String skuType, PurchasesResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        // Other sku types get no purchases; each owned sku becomes one acknowledged Purchase with
        // an empty signature.
        if ("inapp".equals(skuType)) {
            for (String sku : d_2.ownedSkus(client.e)) {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("purchaseState", 0)
                        .put("purchaseToken", "stand-in-token-" + sku)
                        .put("acknowledged", true);
                purchases.add(new Purchase(json.toString(), ""));
            }
        }
        listener.onQueryPurchasesResponse(p.k, purchases);
        return null;
    }
}
