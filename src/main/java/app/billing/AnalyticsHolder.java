/*
 * Fetches the FirebaseAnalytics instance for a context once, at construction, and keeps it in a
 * final field.
 */
package app.billing;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHolder {
    public final FirebaseAnalytics analytics;

    public AnalyticsHolder(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }
}
