/*
 * Handles the result passed to a for its BillingManager owner. When the response code is 0, it
 * queries owned "inapp" purchases, and the PurchaseUpdateHandler it creates receives them. That
 * handler updates the premium state through the back reference to this listener's owner. If the
 * query cannot be started, the handler is called at once with a failure result and an empty list.
 * Whatever the result code, a then casts callback to SheetCallbackBinding and starts the ad
 * consent flow for users who are not premium.
 */
package app.billing;

import android.text.TextUtils;

import app.ui.listeners.SheetCallbackBinding;
import app.database.AppSettings;

import de.lanreno.darttraining.MainActivity;

import java.util.Objects;
import java.util.concurrent.Future;

public class BillingSetupListener implements d.b.a.a.e_2 {

    public final BillingManager owner;
    /**
     * a casts this to SheetCallbackBinding every time, so any other implementation throws
     * ClassCastException.
     */
    public final BillingManager.Callback callback;

    public BillingSetupListener(BillingManager owner, BillingManager.Callback callbackScheme) {
        this.owner = owner;
        this.callback = callbackScheme;
    }

    /**
     * This callback is left empty, so nothing reacts to it.
     */
    @Override
    public void b() {
    }

    @Override
    public void a(d.b.a.a.g_2 billingResult) {
        // A non-zero code skips the purchase query but still reaches the consent step below.
        if (billingResult.a == 0) {
            d.b.a.a.c_2 billingClient = owner.billingClient;

            PurchaseUpdateHandler purchaseUpdateHandler = new PurchaseUpdateHandler(this);

            // queries the owned in-app purchases and passes them to the handler
            d.b.a.a.d_2 billingClientImpl = (d.b.a.a.d_2) billingClient;
            d.b.a.a.g_2 failureResult;
            // When c() is false, no query is made. The handler receives result p.l and the empty
            // list l.p straight away.
            if (!billingClientImpl.c()) {
                failureResult = d.b.a.a.p.l;
                d.e.b.b.i.l.m<Object> noPurchases = d.e.b.b.i.l.k.n;
                purchaseUpdateHandler.handlePurchases(failureResult, d.e.b.b.i.l.l.p);
            } else if (TextUtils.isEmpty("inapp")) {
                d.e.b.b.i.l.a_2.f("BillingClient", "Please provide a valid SKU type.");
                failureResult = d.b.a.a.p.f;
                d.e.b.b.i.l.m<Object> noPurchases = d.e.b.b.i.l.k.n;
                purchaseUpdateHandler.handlePurchases(failureResult, d.e.b.b.i.l.l.p);
            } else if ((Future) billingClientImpl.g(new d.b.a.a.k(billingClientImpl, "inapp", purchaseUpdateHandler), 30000L,
                    new d.b.a.a.y(purchaseUpdateHandler), billingClientImpl.d()) == null) {
                // When g returns null, the handler gets the result from f() and the same empty
                // list.
                failureResult = billingClientImpl.f();
                d.e.b.b.i.l.m<Object> noPurchases = d.e.b.b.i.l.k.n;
                purchaseUpdateHandler.handlePurchases(failureResult, d.e.b.b.i.l.l.p);
            }
        }


        SheetCallbackBinding sheetCallbackBinding = (SheetCallbackBinding) callback;
        MainActivity activity = sheetCallbackBinding.mainActivity;
        AppSettings navigator = sheetCallbackBinding.navigator;
        Objects.requireNonNull(activity);

        // isPremium is read right after the query is handed off, so a premium flag that the
        // handler sets later may not be seen yet.
        boolean isPremium = navigator.isPremium();
        if (!isPremium) {
            AdManager.requestConsentInfo(activity);
        }

    }
}
