/*
 * Matches a GameType whose id equals the id given at construction. GameType.fromId uses it as its
 * filter.
 */
package app.billing;

import java.util.function.Predicate;

public final class GameTypeIdPredicate implements Predicate<GameType> {
    public final int id;

    @Override
    public final boolean test(GameType o) {
        int id = this.id;
        return o.id == id;
    }

    public GameTypeIdPredicate(int id) {
        this.id = id;
    }
}
