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
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
        if (userPrefersAdFree) {
            BillingManager billingManager = new BillingManager(activity, true);
            billingManager.billingClient.b(new PurchaseLaunchListener(billingManager));
        }
        FirebaseAnalytics analyticsInstance = FirebaseAnalytics.getInstance(activity);
        switch (status) {
            case PERSONALIZED:
                d.b.b.a.a_2.u(analyticsInstance, "personalized_ads");
                break;
            case NON_PERSONALIZED:
                d.b.b.a.a_2.u(analyticsInstance, "non_personalized_ads");
                break;
        }

        ConsentInformation consentInformation = ConsentInformation.f(activity);
        consentInformation.l(status, "programmatic");
    }

    @Override
    public void c() {
        if (!activity.isFinishing()) {
            holder.form.h();
        }
    }
}
