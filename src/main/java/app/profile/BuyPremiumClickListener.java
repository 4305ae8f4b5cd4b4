/*
 * Click handler set up by UpgradePremiumFragment: each click builds a fresh BillingManager for the
 * fragment's activity and hands billingClient.b a PurchaseLaunchListener wrapping that same
 * manager.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing.BillingManager;
import app.billing.PurchaseLaunchListener;

public final class BuyPremiumClickListener implements View.OnClickListener {

    public final UpgradePremiumFragment fragment;

    public BuyPremiumClickListener(UpgradePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // getActivity() returns null once the fragment is detached, so clicks assume the fragment
        // is still attached.
        BillingManager billingManager = new BillingManager(fragment.getActivity(), false);
        billingManager.billingClient.b(new PurchaseLaunchListener(billingManager));
    }
}
