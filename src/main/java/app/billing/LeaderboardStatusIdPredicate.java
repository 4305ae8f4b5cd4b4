/*
 * Matches a LeaderboardStatus whose id equals the id given at construction.
 * LeaderboardStatus.fromId uses it as its filter.
 */
package app.billing;

import java.util.function.Predicate;

public final class LeaderboardStatusIdPredicate implements Predicate<LeaderboardStatus> {
    public final int id;

    @Override
    public final boolean test(LeaderboardStatus o) {
        int id = this.id;
        return o.id == id;
    }

    public LeaderboardStatusIdPredicate(int id) {
        this.id = id;
    }
}
