// Stand-in for Firebase Analytics: one per application; logged events are kept (getLoggedEvents, for tests).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        return INSTANCES.computeIfAbsent(context.getApplicationContext(), app -> new FirebaseAnalytics());
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Copies the bundle and keeps it in memory; Firebase Analytics keeps no list to read back.
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    /** Test hook: the events logged so far, name and parameters, oldest first. */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
