/*
 * Builds the consent form for an activity with the privacy policy URL from resources and both ad
 * options. The ad-free option is added only when includePersonalized is true. The listener gets
 * this holder so it can show form after loading.
 */
package app.billing;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;

import de.lanreno.darttraining.R;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentFormHolder {
    public final ConsentForm form;

    public ConsentFormHolder(Activity activity, boolean includePersonalized) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(activity.getString(R.string.url_privacy_policy));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        ConsentForm.Builder formBuilder = new ConsentForm.Builder(activity, privacyUrl);
        formBuilder.withListener(new ConsentFormCallback(this, activity));
        formBuilder.withPersonalizedAdsOption();
        formBuilder.withNonPersonalizedAdsOption();
        if (includePersonalized) {
            formBuilder.withAdFreeOption();
        }

        // form is assigned after the listener is registered. The listener reads it only once
        // loading finishes, which happens after construction.
        form = formBuilder.build();
    }


}
