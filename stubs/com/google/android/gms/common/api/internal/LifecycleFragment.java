// Stand-in for Play services' LifecycleFragment (named callbacks of one activity).
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public class LifecycleFragment {
    private final Map<String, Object> callbacks = new HashMap<>();

    public <T> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public void addCallback(String name, Object callback) {
        // A callback with the same name is replaced here, and no lifecycle events ever reach it,
        // unlike Play services' fragment.
        callbacks.put(name, callback);
    }
}
