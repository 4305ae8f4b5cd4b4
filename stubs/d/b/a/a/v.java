// Stand-in under the short name the code calls: Play Billing's plain buy-intent request; the stand-in store answers it.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class v implements Callable<Bundle> {
    private final d_2 client;
    private final SkuDetails sku;

    public v(d_2 client, SkuDetails sku, String skuType) {
        // skuType is ignored.
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
