package app.ui.statistics;

import java.util.function.Predicate;

public final class MatchesGameIdPredicate implements Predicate {
    public final long gameId;

    public MatchesGameIdPredicate(long gameId2) {
        this.gameId = gameId2;
    }

    @Override
    public final boolean test(Object obj) {
        long gameId = this.gameId;
        d.d.a.a.e.g_2 entry = (d.d.a.a.e.j) obj;
        int i = StatisticsFragment.DEFAULT_VALUE;
        // Keeps entries whose a() equals the id given at construction.
        return entry.a() == gameId;
    }
}
