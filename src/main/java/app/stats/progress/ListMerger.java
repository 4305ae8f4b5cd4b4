/*
 * Reduction step that appends the second list onto the first and returns the first. The first
 * argument is therefore changed in place and must be mutable.
 */
package app.stats.progress;

import java.util.List;
import java.util.function.BinaryOperator;

public final class ListMerger implements BinaryOperator {
    public final ProgressLoader owner;

    public ListMerger(ProgressLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object apply(Object first, Object second) {
        List merged = (List)first;
        List other = (List)second;
        merged.addAll(other);
        return merged;
    }
}
