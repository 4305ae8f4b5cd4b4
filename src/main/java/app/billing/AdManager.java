/*
 * Gates all ad work on the "settingKeyIsPremium" flag in the "appSharedPreferences" file and on
 * the consent state held by ConsentInformation. requestConsentInfo starts an asynchronous consent
 * update. Its callback stores a request configuration with the test device list in the shared
 * pt.a() instance, runs that instance's one-time setup, and opens the consent form when the
 * location is in the EEA or unknown and the status is still UNKNOWN. showBannerAd and
 * loadInterstitialAd continue only when the status is known or the location is outside the EEA,
 * and both build their request through buildAdRequest. The static interstitialAd is filled by the
 * load callback and read by showInterstitialAd, so a load must have succeeded before a show does
 * anything.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.e.b.b.i.a.a50;
import d.e.b.b.i.a.br;
import d.e.b.b.i.a.e50;
import d.e.b.b.i.a.ot;
import d.e.b.b.i.a.pe0;
import d.e.b.b.i.a.pt;
import d.e.b.b.i.a.ru;
import d.e.b.b.i.a.zu;

import de.lanreno.darttraining.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Has only static members, so every caller shares the one interstitialAd field.
 */
public class AdManager {

    /**
     * Set when the load callback succeeds and set to null when it fails. While it is null,
     * showInterstitialAd does nothing.
     */
    public static d.e.b.b.a.w.a_2 interstitialAd;

    /**
     * Only NON_PERSONALIZED adds extras. PERSONALIZED and UNKNOWN both get a builder with no
     * extras.
     */
    public static d.e.b.b.a.e_2 buildAdRequest(ConsentInformation consentInformation) {
        if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            Bundle extras = new Bundle();
            // "npa" set to "1" is the AdMob network extra that asks for non-personalised ads.
            extras.putString("npa", "1");
            d.e.b.b.a.e_2.a_2 adRequestBuilder = new d.e.b.b.a.e_2.a_2();
            adRequestBuilder.a(AdMobAdapter.class, extras);

            return new d.e.b.b.a.e_2(adRequestBuilder);
        } else {
            d.e.b.b.a.e_2.a_2 adRequestBuilder = new d.e.b.b.a.e_2.a_2();
            return new d.e.b.b.a.e_2(adRequestBuilder);
        }
    }

    /**
     * Returns as soon as the update request is sent and does all its work in the callback.
     * showBannerAd calls it again while consent stays unknown, and BillingSetupListener calls it
     * for non-premium users.
     */
    public static void requestConsentInfo(final Activity activity) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // The test devices are registered before requestConsentInfoUpdate, so they already apply
        // to that request.
        for (String deviceId : getTestDeviceIds()) {
            consentInformation.addTestDevice(deviceId);
        }

        ConsentInfoUpdateListener callback = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The premium flag is read when the callback fires, not when the request starts. A
                // purchase stored in between therefore skips all ad setup and the form.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("appSharedPreferences", 0);
                boolean isPremium = sharedPreferences.getBoolean("settingKeyIsPremium", false);
                if (!isPremium) {
                    List testDeviceIds = getTestDeviceIds();
                    ArrayList testDeviceList = new ArrayList();
                    testDeviceList.clear();
                    testDeviceList.addAll(testDeviceIds);
                    d.e.b.b.a.n requestConfig = new d.e.b.b.a.n(-1, -1, null, testDeviceList);
                    pt mobileAds = pt.a();
                    Objects.requireNonNull(mobileAds);
                    d.e.b.b.c.a_2.b(true, "Null passed to setRequestConfiguration.");
                    // The new configuration replaces f while lock b is held, so other code that
                    // uses the same lock never sees a half-made swap.
                    synchronized (mobileAds.b) {
                        d.e.b.b.a.n oldConfig = mobileAds.f;
                        mobileAds.f = requestConfig;
                        if (mobileAds.c != null) {
                            Objects.requireNonNull(oldConfig);
                        }
                    }
                    Activity activity0 = activity;
                    pt mobileAdsSettings = pt.a();
                    synchronized(mobileAdsSettings.b) {
                        // Flags d_4 and e make the setup below run at most once. d_4 is set before
                        // any work, so a later callback skips the setup even if this attempt
                        // failed.
                        if (!mobileAdsSettings.d_4 && !mobileAdsSettings.e) {
                            mobileAdsSettings.d_4 = true;
                            if (activity0 == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            } else {
                                try {
                                    if (false) {
                                        throw new RemoteException();
                                    }

                                    // Creates a50.b on first use, and later callbacks reuse it.
                                    if (a50.b == null) {
                                        a50.b = new a50();
                                    }

                                    a50.b.a(activity0, null);
                                    mobileAdsSettings.c(activity0);
                                    mobileAdsSettings.c.p4(new e50());
                                    mobileAdsSettings.c.b();
                                    mobileAdsSettings.c.C2((String) null, new d.e.b.b.f.b_2((Object) null));
                                    Objects.requireNonNull(mobileAdsSettings.f);
                                    Objects.requireNonNull(mobileAdsSettings.f);
                                    zu.a(activity0);
                                    ru<Boolean> flag = zu.i3;
                                    if (!br.d.c.a(flag).booleanValue() && !mobileAdsSettings.b().endsWith("0")) {
                                        d.e.b.b.d.r.e_2.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                        mobileAdsSettings.g = new ot(mobileAdsSettings);
                                    }
                                } catch (RemoteException e) {
                                    // A RemoteException is only logged. d_4 stays true, so the
                                    // setup is not tried again in this process.
                                    d.e.b.b.d.r.e_2.s3("MobileAdsSettingManager initialization failed", e);
                                }

                            }
                        }
                    }
                    // The form appears only for users in the EEA or of unknown location whose
                    // status is still UNKNOWN. Everyone else keeps the choice already stored.
                    boolean hasContentInformation = consentInformation.isRequestLocationInEeaOrUnknown();
                    if (hasContentInformation && consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        // Passing true adds the ad-free option to the form (see
                        // ConsentFormHolder). load() is asynchronous, and ConsentFormCallback
                        // shows the form once it has loaded.
                        ConsentFormHolder formHolder = new ConsentFormHolder(activity, true);
                        formHolder.form.load();
                    }

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorReason) {
                // A failure is only printed, and nothing here retries. The next showBannerAd call
                // starts the flow again while consent stays unknown.
                System.out.println("FAILED TO LOAD USER CONSENT STATUS: " + errorReason);
            }
        };

        consentInformation.requestConsentInfoUpdate(new String[]{activity.getString(R.string.admob_publisher_id)}, callback);
    }

    /**
     * Each call adds a new ad view to frameLayout. For premium users the method returns at once
     * and leaves the layout's visibility as it is.
     */
    public static void showBannerAd(FrameLayout frameLayout, Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("appSharedPreferences", 0);
        boolean isPremium = sharedPreferences.getBoolean("settingKeyIsPremium", false);
        if (!isPremium) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
            // hasConsent is true for PERSONALIZED and NON_PERSONALIZED. shouldShowAd is true only
            // when the location is known to be outside the EEA.
            boolean hasConsent = !consentInformation.getConsentStatus().equals(ConsentStatus.UNKNOWN);
            boolean shouldShowAd = !consentInformation.isRequestLocationInEeaOrUnknown();
            if (hasConsent || shouldShowAd) {
                frameLayout.setVisibility(View.VISIBLE);
                d.e.b.b.a.j adView = new d.e.b.b.a.h_2(activity);
                adView.setAdUnitId(activity.getString(R.string.admob_banner_ad_id));
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                int widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Converts the screen width to dp and truncates. For example, 1080 px at density
                // 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);

                d.e.b.b.a.f_2 defaultSize = d.e.b.b.a.f_2.i;
                Handler uiHandler = pe0.b;
                // Uses the application context's resources when there is one, and otherwise the
                // activity's.
                Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext()
                        : activity).getResources();
                DisplayMetrics displayMetrics;
                Configuration configuration;
                // screen height in dp, or -1 when the resources are not available
                int screenHeightDp;
                // Resources, display metrics and configuration must all be present. If any one is
                // missing, the -1 fallback is used.
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && (configuration = resources.getConfiguration()) != null) {
                    int orientation = configuration.orientation;
                    // Divides pixels by density and rounds. For example, 2340 px at density 2.625
                    // gives 891 dp.
                    screenHeightDp = Math.round((orientation == orientation ? displayMetrics.heightPixels
                            : displayMetrics.widthPixels) / displayMetrics.density);
                } else {
                    screenHeightDp = -1;
                }

                d.e.b.b.a.f_2 adSize;
                if (screenHeightDp == -1) {
                    // With no screen height, the static size f_2.q is used and none of the width
                    // bands below apply.
                    adSize = d.e.b.b.a.f_2.q;
                } else {
                    // The height cap is 15% of the screen height, but never more than 90 dp. For
                    // 891 dp that is min(90, round(133.65)) = 90.
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                    int heightDp;
                    // The width bands pick a height. Above 655 dp it scales 728x90, 633 to 655 dp
                    // uses 81, 527 to 632 dp scales 468x60, 433 to 526 dp uses 68, and anything
                    // narrower scales 320x50.
                    if (adWidth > 655) {
                        heightDp = Math.round((float)adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        heightDp = 81;
                    } else if (adWidth > 526) {
                        heightDp = Math.round((float)adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        heightDp = 68;
                    } else {
                        // For a width of 411 dp: 411 / 320 * 50 = 64.2, which rounds to 64.
                        heightDp = Math.round((float)adWidth / 320.0F * 50.0F);
                    }

                    // The band height is capped by the screen limit and then raised to at least
                    // 50. For example, min(64, 90) = 64 and max(64, 50) = 64, so the size is
                    // 411x64. A very short screen still gets 50.
                    maxHeight = Math.min(heightDp, maxHeight);
                    maxHeight = Math.max(maxHeight, 50);
                    adSize = new d.e.b.b.a.f_2(adWidth, maxHeight);
                }
                adSize.d_4 = true;
                adView.setAdSize(adSize);
                frameLayout.addView(adView);
                ConsentInformation consentInformationInstance = ConsentInformation.getInstance(activity);

                // The status is read fresh here, so a user who chose NON_PERSONALIZED gets the npa
                // extra on this banner.
                d.e.b.b.a.e_2 request = buildAdRequest(consentInformationInstance);
                adView.a(request);
            } else {
                // Consent is unknown and the location is in the EEA or unknown. An analytics event
                // is logged, the consent flow is restarted and may show the form, no banner is
                // loaded, and frameLayout is not made visible.
                FirebaseAnalytics.getInstance(activity).logEvent("ad_consent_unknown_error", new Bundle());
                AdManager.requestConsentInfo(activity);
            }

        }
    }

    /**
     * Uses the same premium and consent checks as showBannerAd. The load is asynchronous, so
     * interstitialAd changes only later, in the callback.
     */
    public static void loadInterstitialAd(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSharedPreferences", 0);
        boolean isPremium = sharedPreferences.getBoolean("settingKeyIsPremium", false);
        if (!isPremium) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(context);
            boolean hasConsent = !consentInformation.getConsentStatus().equals(ConsentStatus.UNKNOWN);
            boolean shouldShowAd = !consentInformation.isRequestLocationInEeaOrUnknown();
            if (hasConsent || shouldShowAd) {
                d.e.b.b.a.e_2 request = buildAdRequest(consentInformation);
                d.e.b.b.a.w.b_2 callback = new d.e.b.b.a.w.b_2() {
                    @Override
                    public void b(Object loadedAd) {
                        // A successful load replaces any earlier ad.
                        interstitialAd = (d.e.b.b.a.w.a_2) loadedAd;
                    }

                    @Override
                    public void a(d.e.b.b.a.k adError) {
                        // A failed load also drops any earlier ad, so showInterstitialAd does
                        // nothing until a later load succeeds.
                        interstitialAd = null;
                    }
                };

                d.e.b.b.a.w.a_2.a(context, context.getString(R.string.admob_interstitial_ad_id), request, callback);
            }
        }
    }

    public static void showInterstitialAd(Activity activity) {
        // The field is null if no load has succeeded, if the last load failed, or if loading was
        // blocked by premium or consent. In all these cases nothing is shown.
        boolean adExists = interstitialAd != null;
        if (adExists) {

            interstitialAd.d(activity);

        }
    }

    /**
     * Builds a new mutable list on every call, so a caller can change its copy without affecting
     * the others.
     */
    public static List<String> getTestDeviceIds() {
        ArrayList testDevices = new ArrayList();
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDevices.add("AAD8EC0404B8FAEAF0DB713659499A2B");
        testDevices.add("BBB5DA3263E898319AE2EEB96DFDBE3D");
        testDevices.add("8F09F9017D7A37C93BA03DEE881AD5DC");
        testDevices.add("9561F96396138AE78112B78708874022");
        return testDevices;
    }
}
