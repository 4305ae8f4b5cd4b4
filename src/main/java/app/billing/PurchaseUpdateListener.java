/*
 * Receives purchase results for the BillingManager's billing client and turns them into app state.
 * A premium purchase sets the premium flag and is acknowledged first if needed. Every other
 * outcome ends in dismissPremium, and result codes other than 0 and 1 also show a failure dialog
 * while the activity is alive.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import d.b.a.a.g_2;
import d.b.a.a.h_2;
import balloon.UiUtils;

import de.lanreno.darttraining.R;

import java.util.List;

public class PurchaseUpdateListener implements h_2 {
   public final BillingManager manager;
   public final Activity activity;

   public PurchaseUpdateListener(BillingManager manager, Activity activity) {
      this.manager = manager;
      this.activity = activity;
   }

   public void a(g_2 billingResult, List<Purchase> purchases) {
      int result = billingResult.a;
      if (result == 0 && purchases != null) {
         boolean allPurchasesCompleted = false;
         for (Purchase purchase : purchases) {
            BillingManager billingManager = this.manager;
            boolean purchaseCompleted;
            // Only premium_membership purchases whose purchaseState is not 4 count. A missing
            // state reads as 1, and a missing acknowledged flag reads as true, so no acknowledge
            // call is made for such a purchase.
            if (purchase.getSkus().contains("premium_membership") && purchase.c.optInt("purchaseState", 1) != 4) {
               boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
               if (!isAcknowledged) {
                  billingManager.acknowledgePurchase(purchase);
               }

               billingManager.prefs.setPremium(true);
               purchaseCompleted = true;
            } else {
               purchaseCompleted = false;
            }
            if (purchaseCompleted) {
               allPurchasesCompleted = true;
            }
         }
         // Returns without dismissPremium if any purchase matched, even when others in the list
         // did not.
         if (allPurchasesCompleted) {
            return;
         }
      } else if (result != 1) {
         BillingManager.dismissPremium(this.manager);
         if (!this.activity.isDestroyed()) {
            Activity dialogActivity = this.activity;
            // The message appends the code and debug text, so result 7 with debug text "x" gives
            // the failure text followed by " 7 x".
            UiUtils.showOkDialog(dialogActivity, dialogActivity.getString(R.string.title_purchase_failed), this.activity.getString(R.string.purchase_failed_text) + " " + result + " " + billingResult.b);
         }
         return;
      }
      // Reached for code 1, for code 0 with a null list and for code 0 with no matching purchase;
      // none of these shows a dialog.
      BillingManager.dismissPremium(this.manager);
   }
}
