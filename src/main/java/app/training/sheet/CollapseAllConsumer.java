/*
 * Collapses one result card by storing false for the given position in the adapter's
 * expandedStates; onResume applies it to every known key.
 */
package app.training.sheet;

import de.lanreno.darttraining.trainingsheet.ResultAdapter;

import java.util.function.Consumer;

public final class CollapseAllConsumer implements Consumer {
    public CollapseAllConsumer(ResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object position) {
        this.adapter.expandedStates.put((Integer)position, false);
    }

    public final ResultAdapter adapter;
}
