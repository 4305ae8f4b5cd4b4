/*
 * Multiplies an Integer by six, e.g. 3 gives 18; unboxing a null input throws
 * NullPointerException.
 */
package app.games.helpers;

import java.util.function.Function;

public final class ScoreTimesSixFunction implements Function<Integer, Integer> {
    public static final ScoreTimesSixFunction INSTANCE = new ScoreTimesSixFunction();

    @Override
    public Integer apply(Integer integer) {
        return integer * 6;
    }
}
