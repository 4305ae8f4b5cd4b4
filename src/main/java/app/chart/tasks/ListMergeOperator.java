package app.chart.tasks;

import java.util.List;
import java.util.function.BinaryOperator;

public final class ListMergeOperator implements BinaryOperator<List<Float>> {

    public final ChartDataTask owner;

    public ListMergeOperator(ChartDataTask owner) {
        this.owner = owner;
    }

    @Override
    public final List<Float> apply(List<Float> left, List<Float> right) {
        // we use the left list to collect all right items and return it afterwards
        left.addAll(right);
        // Mutates and returns left, so left must be a mutable list, as ScoreToListFunction
        // supplies.
        return left;
    }
}
