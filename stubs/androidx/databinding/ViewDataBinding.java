// Stand-in for the data-binding runtime's ViewDataBinding (no registry serves the runtime): holds
// the root view, collects the bound views of a layout, watches the LiveData the subclass
// registers and runs the subclass's executeBindings on the main thread when a rebind is requested.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ViewDataBinding implements Observable {
    private final View root;
    private final Object bindingComponent;
    private final LiveDataListener[] liveDataListeners;
    private final List<OnPropertyChangedCallback> propertyCallbacks = new CopyOnWriteArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.liveDataListeners = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /**
     * Collects the views of a layout into numBindings slots: the root (tag "layout/...") at 0, a
     * view tagged "binding_N" at N, and a view whose id viewsWithIds lists at that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        final Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        final String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = 0;
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                mapBindings(group.getChildAt(child), bindings, viewsWithIds, false);
            }
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        synchronized (this) {
            rebindPending = false;
        }
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, once per batch of changes. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Every request is posted to a main-thread Handler; the library posts a Choreographer
        // frame callback instead, and skips the request while a set lifecycle owner is not yet
        // started.
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    /**
     * Watches liveData as local field localFieldId in place of what was there; a change of its
     * value goes to onFieldChange and, when that answers true, requests a rebind. LiveData is
     * observed only while a lifecycle owner is set.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        final LiveDataListener current = liveDataListeners[localFieldId];
        if (current != null && current.liveData == liveData) {
            return false;
        }
        if (current != null) {
            current.liveData.removeObserver(current);
        }
        liveDataListeners[localFieldId] = liveData == null ? null : new LiveDataListener(localFieldId, liveData);
        if (liveData != null && lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, liveDataListeners[localFieldId]);
        }
        return true;
    }

    /** Observes the registered LiveData for this owner (none when null). */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Setting the same owner again removes and re-adds every observer, where the library
        // returns early. No start listener is added either, so bindings left pending are not run
        // when the owner starts, as the library does.
        this.lifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : liveDataListeners) {
            if (listener != null) {
                listener.liveData.removeObserver(listener);
                if (lifecycleOwner != null) {
                    listener.liveData.observe(lifecycleOwner, listener);
                }
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.remove(callback);
    }

    /** Tells the property callbacks that the property fieldId (a BR id) changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : propertyCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
