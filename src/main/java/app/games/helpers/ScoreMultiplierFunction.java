package app.games.helpers;

import java.util.function.Function;

/**
 * Multiplies an Integer score by a factor chosen from targetType's ordinal on every call.
 */
public final class ScoreMultiplierFunction implements Function<Integer, Integer> {

    public final app.games.helpers.VisitState state;
    public final int baseMultiplier;

    public ScoreMultiplierFunction(app.games.helpers.VisitState state, int baseMultiplier) {
        this.state = state;
        this.baseMultiplier = baseMultiplier;
    }

    @Override
    public final Integer apply(final Integer o) {
        int result;
        int i = state.targetType.ordinal();
        switch (i) {
            // Ordinal 0 uses baseMultiplier, 1 doubles and 2 triples, so reordering GameMode
            // constants changes the factors.
            case 0: {
                result = (Integer) o * baseMultiplier;
                break;
            }
            case 1: {
                result = (Integer) o * 2;
                break;
            }
            case 2: {
                result = (Integer) o * 3;
                break;
            }
            // Any later GameMode constant throws.
            default: {
                throw new RuntimeException("Could not calculate result. Unknown targetType");
            }
        }
        return result;
    }
}
