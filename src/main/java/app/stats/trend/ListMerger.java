/*
 * Merges two score lists by appending the second to the first, used to resolve duplicate keys
 * while grouping.
 */
package app.stats.trend;

import java.util.List;
import java.util.function.BinaryOperator;

public final class ListMerger implements BinaryOperator<List<Float>> {
    public final TrendLoader trendLoader;
    public ListMerger(TrendLoader trendLoader) {
        this.trendLoader = trendLoader;
    }
    @Override
    public List<Float> apply(List<Float> prevValues, List<Float> newValues) {
        // This changes prevValues in place, so the first list must be mutable, which HitsMapper's
        // ArrayList is.
        prevValues.addAll(newValues);
        return prevValues;
    };
}
