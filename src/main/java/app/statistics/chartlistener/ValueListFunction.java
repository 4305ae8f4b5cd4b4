/*
 * Maps a training sheet to a new single-element list holding its final score as a float. This
 * supplies the value side of the month grouping in ChartDataLoader.
 */
package app.statistics.chartlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.results.TrainingSheetInformation;

/**
 * {@link Function} which converts {@link TrainingSheetInformation} to {@link List<Float>} which contains the score
 */
class ValueListFunction implements Function<TrainingSheetInformation, List<Float>> {
    private final ChartDataLoader chartDataLoader;

    ValueListFunction(ChartDataLoader chartDataLoader) {
        this.chartDataLoader = chartDataLoader;
    }

    @Override
    public List<Float> apply(TrainingSheetInformation sheet) {
        // A fresh mutable list is needed because ListMergeOperator appends to the first list when
        // two sheets share a month.
        List<Float> list = new ArrayList<>();
        list.add((float) sheet.finalScore);
        return list;
    }
}
