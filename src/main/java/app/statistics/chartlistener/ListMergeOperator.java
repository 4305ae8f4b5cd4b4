package app.statistics.chartlistener;

import java.util.List;
import java.util.function.BinaryOperator;

/**
 * {@link BinaryOperator} which merges for each month all scores of each sheet into one list
 */
class ListMergeOperator implements BinaryOperator<List<Float>> {
    private final ChartDataLoader chartDataLoader;

    ListMergeOperator(ChartDataLoader chartDataLoader) {
        this.chartDataLoader = chartDataLoader;
    }

    @Override
    public List<Float> apply(List<Float> list1, List<Float> list2) {
        // Appends to list1 and returns it instead of copying. This relies on each list being a
        // fresh ArrayList from ValueListFunction.
        list1.addAll(list2);
        return list1;
    }
}
