/*
 * Reacts to a billing result by requesting details for the in-app product premium_membership and
 * handing them to a PriceListener that wraps the PriceViewModel. Any non-zero result code leaves
 * it doing nothing.
 */
package app.billing;

import app.profile.PriceViewModel;

import d.b.a.a.e_2;
import d.b.a.a.g_2;
import d.b.a.a.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Queries the premium product details once the billing client is connected.
 */
public class PremiumQueryListener implements e_2 {
   public final BillingManager manager;
   public final PriceViewModel listener;

   public PremiumQueryListener(BillingManager manager, PriceViewModel pricingListener) {
      this.manager = manager;
      this.listener = pricingListener;
   }

   public void b() {
   }

   public void a(g_2 billingResult) {
      if (billingResult.a == 0) {
         List<String> skuList = Collections.singletonList("premium_membership");
         // The singleton list is copied into a mutable ArrayList before it goes into params.b.
         ArrayList<String> skus = new ArrayList<>(skuList);
         i_2 params = new i_2();
         params.a = "inapp";
         params.b = skus;
         this.manager.billingClient.a(params, new PriceListener(this.listener));
      }
   }

}
