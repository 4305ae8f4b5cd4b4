/*
 * Scales a throw's score according to the visit state's current target type, using the position of
 * that type in its enum.
 */
package app.games.helpers;

import java.util.function.Function;

public final class ScoreMultiplierFunction implements Function<Integer, Integer> {

    public final VisitState state;
    public final int baseMultiplier;

    public ScoreMultiplierFunction(VisitState state, int baseMultiplier) {
        this.state = state;
        this.baseMultiplier = baseMultiplier;
    }

    @Override
    public final Integer apply(final Integer score) {
        int result;
        // The switch depends on the enum's declaration order, so reordering GameMode changes which
        // factor applies.
        int i = state.targetType.ordinal();
        switch (i) {
            case 0: {
                // Example: with baseMultiplier 2 and score 20, ordinal 0 gives 40, ordinal 1 gives
                // 40 and ordinal 2 gives 60.
                result = score * baseMultiplier;
                break;
            }
            case 1: {
                result = score * 2;
                break;
            }
            case 2: {
                result = score * 3;
                break;
            }
            default: {
                // Any ordinal above 2 has no factor and fails.
                throw new RuntimeException("Could not calculate result. Unknown targetType");
            }
        }
        return result;
    }
}
