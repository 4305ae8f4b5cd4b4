/*
 * Wraps a MutableLiveData so it can be passed where a LoadEntriesTask.LoadListener is expected.
 */
package app.ui.statistics;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelOwnerHolder implements LoadEntriesTask.LoadListener {
    public final MutableLiveData owner;

    public ViewModelOwnerHolder(MutableLiveData owner) {
        super();
        this.owner = owner;
    }
}
