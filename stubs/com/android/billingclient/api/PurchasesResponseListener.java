// Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases (queryPurchasesAsync, d.b.a.a.k).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(d.b.a.a.g_2 billingResult, List<Purchase> purchases);
}
