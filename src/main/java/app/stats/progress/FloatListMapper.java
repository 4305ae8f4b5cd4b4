/*
 * Maps one GameResult to a new single-element ArrayList holding its score, taken through intValue
 * and boxed as a Float. A fresh list matters because ListMerger adds into its first argument.
 */
package app.stats.progress;

import app.results.GameResult;

import java.util.ArrayList;
import java.util.function.Function;

public final class FloatListMapper implements Function {
    public final ProgressLoader owner;

    public FloatListMapper(ProgressLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        ArrayList scores = new ArrayList();
        scores.add(Float.valueOf(((GameResult)value).score.intValue()));
        return scores;
    }
}
