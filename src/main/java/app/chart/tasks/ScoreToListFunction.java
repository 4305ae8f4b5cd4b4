/*
 * Maps a sheet to a one-element list holding its final score, the value for ChartDataTask's
 * per-year grouping.
 */
package app.chart.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.results.TrainingSheetInformation;

public final class ScoreToListFunction implements Function<TrainingSheetInformation, List<Float>> {

    public final ChartDataTask owner;

    public ScoreToListFunction(ChartDataTask owner) {
        this.owner = owner;
    }

    @Override
    public final List<Float> apply(TrainingSheetInformation info) {
        // Must be mutable: ListMergeOperator appends into the left list when years collide.
        List<Float> scoreList = new ArrayList<>();
        scoreList.add((float) info.finalScore.intValue());
        return scoreList;
    }
}
