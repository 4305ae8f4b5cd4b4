package app.ui.statistics;

import b.q.q;

/**
 * Only keeps the given owner. It adds no behaviour of its own.
 */
public final class ViewModelOwnerHolder implements LoadEntriesTask.LoadListener {
    public final q owner;

    public ViewModelOwnerHolder(q owner) {
        super();
        this.owner = owner;
    }
}
