// Stand-in for Play services' LifecycleCallback: hands out the LifecycleFragment of an activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, LifecycleFragment> FRAGMENTS = new WeakHashMap<>();

    public static synchronized LifecycleFragment getFragment(Activity activity) {
        // Play services attaches a headless fragment to the activity; this stub only keeps a map
        // entry.
        return FRAGMENTS.computeIfAbsent(activity, key -> new LifecycleFragment());
    }
}
