/*
 * Turns the owned purchases into the stored premium state. It serves both as the asynchronous
 * query listener and as the direct target when BillingSetupListener cannot start a query, and both
 * paths end in handlePurchases. For response code 0, a premium_membership purchase that is not
 * pending grants premium. A pending one, or an empty or null list, revokes premium and resets the
 * colour scheme.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import balloon.UiUtils;

import de.lanreno.darttraining.R;

import java.util.List;
import java.util.Objects;

public final class PurchaseUpdateHandler implements PurchasesResponseListener {
    public final BillingSetupListener owner;

    public PurchaseUpdateHandler(BillingSetupListener billingLaunchListener) {
        this.owner = billingLaunchListener;
    }

    @Override
    public final void onQueryPurchasesResponse(d.b.a.a.g_2 billingResult, List<Purchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    public final void handlePurchases(d.b.a.a.g_2 billingResult, List purchases) {
        BillingSetupListener owner = this.owner;
        Objects.requireNonNull(owner);
        // A non-zero code changes nothing, so a failed query never revokes premium.
        if (billingResult.a == 0) {
            BillingManager billingManager = owner.owner;
            Objects.requireNonNull(billingManager);
            Theme newColorScheme = Theme.DEFAULT;
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Purchases of other SKUs are skipped. If the list holds no premium_membership
                    // purchase, the stored state stays as it was.
                    if (purchase.getSkus().contains("premium_membership")) {
                        // a purchase state of 4 means pending, everything else counts as purchased
                        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                            // When premium is already stored, there is no acknowledge and no
                            // dialog, so both happen only on the first grant.
                            if (!billingManager.prefs.isPremium()) {
                                billingManager.prefs.setPremium(true);
                                // If the acknowledged value is missing, the default true counts
                                // the purchase as already acknowledged.
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    billingManager.acknowledgePurchase(purchase);
                                }

                                // No dialog is shown over a finishing activity, but premium is
                                // still stored.
                                if (!billingManager.activity.isFinishing()) {
                                    Activity activity = billingManager.activity;
                                    UiUtils.showOkDialogWithNote(activity, activity.getString(R.string.title_premium),
                                            billingManager.activity.getString(R.string.you_own_premium), "diamond.json");
                                }
                            }
                            // Skips the revoke below for a purchased premium entry.
                            continue;
                        }
                        // A pending premium purchase revokes premium and returns to Theme.DEFAULT.
                        billingManager.prefs.setPremium(false);
                        billingManager.prefs.setColorScheme(newColorScheme);
                    }
                }
            } else {
                billingManager.prefs.setPremium(false);
                billingManager.prefs.setColorScheme(newColorScheme);
            }
        }

    }
}
