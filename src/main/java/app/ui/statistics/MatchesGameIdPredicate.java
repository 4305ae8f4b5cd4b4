package app.ui.statistics;

import com.github.mikephil.charting.data.Entry;

import java.util.function.Predicate;

public final class MatchesGameIdPredicate implements Predicate {
    public final long gameId;

    public MatchesGameIdPredicate(long gameId2) {
        this.gameId = gameId2;
    }

    @Override
    public final boolean test(Object obj) {
        long gameId = this.gameId;
        Entry entry = (Entry) obj;
        // Keeps entries whose getY() equals the id given at construction.
        return entry.getY() == gameId;
    }
}
