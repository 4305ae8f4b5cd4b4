// Stand-in under the short name the code calls: Play Billing's queryPurchasesAsync timeout.
package d.b.a.a;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;

public class y implements Runnable {
    private final PurchasesResponseListener listener;

    public y(PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(p.m, new ArrayList<>());
    }
}
