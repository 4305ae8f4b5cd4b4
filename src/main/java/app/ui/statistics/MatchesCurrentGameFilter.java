package app.ui.statistics;

import java.util.Objects;
import java.util.function.Predicate;

public final class MatchesCurrentGameFilter implements Predicate {
    public final StatisticsFragment owner;

    public MatchesCurrentGameFilter(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object obj) {
        StatisticsFragment owner = this.owner;
        d.d.a.a.e.g_2 entry = (d.d.a.a.e.j) obj;
        Objects.requireNonNull(owner);
        // Keeps entries whose n equals the current sum of gameViewModel; a null sum matches
        // nothing.
        return entry.n.equals(owner.gameViewModel.sum.d());
    }
}
