/*
 * Wraps a MutableLiveData so it can be passed where a ProgressLoader.Callback is expected.
 */
package app.stats.progress;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelHolder implements ProgressLoader.Callback {
    public final MutableLiveData owner;

    public ViewModelHolder(MutableLiveData owner) {
        super();
        this.owner = owner;
    }
}
