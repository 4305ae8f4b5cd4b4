/*
 * Receives SKU details. Only when the response code is 0 and exactly one entry came back does it
 * put that entry's "price" string into the view model's price value.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import app.profile.PriceViewModel;

import java.util.List;

public final class PriceListener implements d.b.a.a.j {
    public final PriceViewModel presenter;

    public PriceListener(PriceViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(d.b.a.a.g_2 result, List skuDetailsList) {
        PriceViewModel presenter = this.presenter;
        int responseCode = result.a;
        int expectedResultCode = 0;
        // An error code, an empty list or more than one entry leaves the shown price unchanged.
        if (responseCode == expectedResultCode && skuDetailsList.size() == 1) {
            SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);

            String price = skuDetails.b.optString("price");

            presenter.price.setValue(price);
        }
    }
}
