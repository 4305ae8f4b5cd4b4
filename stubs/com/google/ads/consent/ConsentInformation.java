// Stand-in for the Consent SDK's ConsentInformation. No consent server: it answers from its own state,
// kept in the app's SharedPreferences like the real SDK (status UNKNOWN and a device in the EEA at first;
// tests move the device with setDebugGeography).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // A new object each call, unlike the SDK's singleton; all state lives in the shared
        // preferences.
        return new ConsentInformation(context);
    }

    public void addTestDevice(String deviceId) {
        Set<String> devices = new HashSet<>(prefs.getStringSet("test_devices", new HashSet<>()));
        devices.add(deviceId);
        prefs.edit().putStringSet("test_devices", devices).apply();
    }

    public void setDebugGeography(DebugGeography geography) {
        prefs.edit().putString("debug_geography", geography.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return !DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA.name().equals(prefs.getString("debug_geography", null));
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString("consent_status", consentStatus.name()).apply();
    }

    /** Answers on the main thread with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Ignores publisherIds and never calls onFailedToUpdateConsentInfo, unlike the SDK, which
        // asks its server.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }
}
