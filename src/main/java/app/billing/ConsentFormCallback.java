/*
 * Listens to the form built by ConsentFormHolder. When the form has loaded, it shows the form
 * unless the activity is finishing. When the form closes, it starts a purchase flow through a new
 * BillingManager if the user picked the ad-free option, logs which ad type was chosen, and stores
 * the returned status in ConsentInformation.
 */
package app.billing;

import android.app.Activity;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ConsentFormCallback extends ConsentFormListener {

    public final ConsentFormHolder holder;
    public final Activity activity;

    public ConsentFormCallback(ConsentFormHolder holder, Activity activity) {
        super();

        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
        if (userPrefersAdFree) {
            // A new BillingManager is created on each ad-free choice, and its client's b receives
            // a PurchaseLaunchListener for it.
            BillingManager billingManager = new BillingManager(activity, true);
            billingManager.billingClient.b(new PurchaseLaunchListener(billingManager));
        }
        FirebaseAnalytics analyticsInstance = FirebaseAnalytics.getInstance(activity);
        // Only PERSONALIZED and NON_PERSONALIZED are logged. Any other status logs nothing.
        switch (status) {
            case PERSONALIZED:
                d.b.b.a.a_2.u(analyticsInstance, "personalized_ads");
                break;
            case NON_PERSONALIZED:
                d.b.b.a.a_2.u(analyticsInstance, "non_personalized_ads");
                break;
        }

        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // The status returned by the form is always stored, so AdManager's later checks read it.
        consentInformation.setConsentStatus(status);
    }

    @Override
    public void onConsentFormLoaded() {
        // If the activity is finishing when loading ends, the form is never shown for this load.
        if (!activity.isFinishing()) {
            holder.form.show();
        }
    }
}
