// Stand-in under the short name the code calls: Play Billing PurchasesUpdatedListener.
package d.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    /** onPurchasesUpdated */
    void a(g_2 billingResult, List<Purchase> purchases);
}
