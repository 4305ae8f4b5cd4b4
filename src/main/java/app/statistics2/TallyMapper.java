/*
 * Turns a visit into a Tally of its hits and its darts, counting one dart for GAME_FINISHING and
 * three for every other game type.
 */
package app.statistics2;

import java.util.function.Function;

import app.billing.GameType;
import app.results.Visit;

public final class TallyMapper implements Function<Visit, Tally> {
    public final GameType gameType;

    public TallyMapper(GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public final Tally apply(Visit obj) {
        return new Tally(obj.hits, this.gameType.equals(GameType.GAME_FINISHING) ? 1 : 3);
    }
}
