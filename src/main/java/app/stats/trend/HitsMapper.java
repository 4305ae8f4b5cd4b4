/*
 * Maps one game result to a one-element mutable list holding its score as a float, for use as a
 * value mapper when grouping.
 */
package app.stats.trend;

import app.results.GameResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class HitsMapper implements Function<GameResult, List<Float>> {
    public final TrendLoader trendLoader;
    public HitsMapper(TrendLoader trendLoader) {
        this.trendLoader = trendLoader;
    }
    @Override
    public List<Float> apply(GameResult gameResult) {
        List<Float> values = new ArrayList<>();
        // The list has to be mutable because ListMerger appends later scores to it in place.
        values.add( (float) gameResult.score);
        return values;
    };
}
