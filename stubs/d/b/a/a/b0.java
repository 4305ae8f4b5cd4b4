// Stand-in under the short name the code calls: Play Billing's buy-intent request (with extra params); the stand-in store answers it.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class b0 implements Callable<Bundle> {
    private final d_2 client;
    private final SkuDetails sku;

    public b0(d_2 client, int apiVersion, SkuDetails sku, String skuType, f_2 params, Bundle extraParams) {
        // apiVersion, skuType and both parameter objects are ignored.
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
