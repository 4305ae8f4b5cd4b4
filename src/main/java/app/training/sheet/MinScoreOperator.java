/*
 * Reduce step returning the smaller of two Integers, or the second on a tie; updateResults reduces
 * unfinished game-type ids with it, so 4, 2, 7 gives 2.
 */
package app.training.sheet;

import java.util.function.BinaryOperator;

public final class MinScoreOperator implements BinaryOperator {
    public MinScoreOperator(TrainingSheetManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Integer firstValue = (Integer)first;
        Integer secondValue = (Integer)second;
        return firstValue.intValue() >= secondValue.intValue() ? secondValue : firstValue;
    }

    public final TrainingSheetManager manager;
}
