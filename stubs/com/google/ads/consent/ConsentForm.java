// Stand-in for the Consent SDK's ConsentForm. A plain placeholder: show() only records that the form is
// showing; a test picks the user's choice with choose(...), which keeps the status and tells the listener.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private static ConsentForm lastShown;

    private final Context context;
    private final ConsentFormListener listener;
    public final boolean adFreeOption;
    private boolean loaded;
    private boolean showing;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.adFreeOption = builder.adFree;
    }

    /** Test hook: the form showing now in the application of context, or null. */
    public static ConsentForm shown(Context context) {
        ConsentForm form = lastShown;
        return form != null && form.showing
                && form.context.getApplicationContext() == context.getApplicationContext() ? form : null;
    }

    public void load() {
        loaded = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
        }
    }

    public void show() {
        // A form that is not loaded is silently ignored here, while the Consent SDK reports
        // onConsentFormError to the listener.
        if (!loaded) {
            return;
        }
        showing = true;
        lastShown = this;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Test hook: the user picks an option; the status is kept and the form closes. */
    public void choose(ConsentStatus status, boolean userPrefersAdFree) {
        showing = false;
        ConsentInformation.getInstance(context).setConsentStatus(status);
        if (listener != null) {
            listener.onConsentFormClosed(status, userPrefersAdFree);
        }
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean adFree;

        public Builder(Context context, URL privacyPolicyUrl) {
            // The privacy policy URL is ignored, and so are the personalized and non-personalized
            // options below, which the SDK's form shows as choices.
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
