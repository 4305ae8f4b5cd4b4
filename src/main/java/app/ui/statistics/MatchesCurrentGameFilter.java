package app.ui.statistics;

import com.github.mikephil.charting.data.Entry;

import java.util.Objects;
import java.util.function.Predicate;

public final class MatchesCurrentGameFilter implements Predicate {
    public final StatisticsFragment owner;

    public MatchesCurrentGameFilter(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object obj) {
        Entry entry = (Entry) obj;
        Objects.requireNonNull(owner);
        // Keeps entries whose data equals the current sum of gameViewModel; a null sum matches
        // nothing.
        return entry.getData().equals(owner.gameViewModel.sum.getValue());
    }
}
