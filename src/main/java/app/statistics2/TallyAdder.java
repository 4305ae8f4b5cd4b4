/*
 * Combines two tallies field by field into a new Tally and leaves both inputs unchanged; for
 * example, (2, 3) + (1, 3) = (3, 6).
 */
package app.statistics2;

import java.util.function.BinaryOperator;

public final class TallyAdder implements BinaryOperator<Tally> {
    public static final TallyAdder INSTANCE = new TallyAdder();

    @Override
    public final Tally apply(Tally tally, Tally tally2) {
        return new Tally(tally.hits + tally2.hits, tally.darts + tally2.darts);
    }
}
