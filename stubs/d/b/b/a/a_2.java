// Stand-in under the short name the code calls: a shrinker-merged static helper (an analytics
// logEvent shortcut and a string join).
package d.b.b.a;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    /** logs an event without parameters */
    public static void u(FirebaseAnalytics analytics, String event) {
        analytics.logEvent(event, null);
    }

    /** text followed by a number */
    public static String f(String text, int number) {
        return text + number;
    }
}
