/*
 * Holds the activity, an AppSettings store and a billing client, and that client gets the
 * PurchaseUpdateListener built around this manager. The launch and update listeners read the
 * client, activity and prefs through these public fields. They call dismissPremium when a flow
 * ends without a premium purchase. PurchaseUpdateListener calls acknowledgePurchase for premium
 * purchases that are not yet marked acknowledged.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;

import app.database.AppSettings;

import com.android.billingclient.api.Purchase;

import d.b.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.d_2;
import d.b.a.a.g_2;
import d.b.a.a.p;
import d.b.a.a.t;
import d.b.a.a.u;

public class BillingManager {
   public final Activity activity;
   public final c_2 billingClient;
   public final AppSettings prefs;
   /**
    * Set only when the constructor gets premiumUser true; it stays null otherwise, and
    * dismissPremium then does nothing.
    */
   public ConsentFormHolder premiumController;

   public BillingManager(Activity activity, boolean premiumUser) {
      if (premiumUser) {
         this.premiumController = new ConsentFormHolder(activity, true);
      }

      this.activity = activity;
      this.prefs = new AppSettings(activity);
      PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this, activity);
      // This null check runs only after AppSettings and the PurchaseUpdateListener have already
      // been built from the activity.
      if (activity == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      } else {
         this.billingClient = new d_2((String)null, true, activity, purchaseUpdateListener);
      }
   }

   public static void dismissPremium(BillingManager manager) {
      if (manager.premiumController != null && !manager.activity.isDestroyed()) {
         manager.premiumController.form.load();
      }

   }

   /**
    * The checks below run in order and stop at the first match: client.c() false, then an empty
    * token (also logged), then client.k false. Only when all pass does client.g get a u task with
    * a 30000 ms timeout and a t, both built with EmptyListener.INSTANCE. client.f() runs when g
    * returns null.
    */
   public final void acknowledgePurchase(Purchase purchase) {
      // Reads the "token" key and falls back to "purchaseToken" when "token" is absent.
      String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
      if (token == null) {
         throw new IllegalArgumentException("Purchase token must be set");
      } else {
         a_2 params = new a_2();
         params.a = token;
         EmptyListener listener = EmptyListener.INSTANCE;
         d_2 client = (d_2)this.billingClient;
         g_2 billingResult;
         if (!client.c()) {
            billingResult = p.l;
         } else if (TextUtils.isEmpty(params.a)) {
            d.e.b.b.i.l.a_2.f("BillingClient", "Please provide a valid purchase token.");
            billingResult = p.i;
         } else if (!client.k) {
            billingResult = p.b;
         } else if (client.g(new u(client, params, listener), 30000L, new t(listener), client.d()) == null) {
            client.f();
         }
      }
   }

   public interface Callback {
   }
}
