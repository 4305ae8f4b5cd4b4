package app.stats.progress;

import b.q.q;

/**
 * Only keeps the given owner. It adds no behaviour of its own.
 */
public final class ViewModelHolder implements ProgressLoader.Callback {
    public final q owner;

    public ViewModelHolder(q owner) {
        super();
        this.owner = owner;
    }
}
