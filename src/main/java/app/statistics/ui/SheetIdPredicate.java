package app.statistics.ui;

import java.util.function.Predicate;

/**
 * Matches chart entries by the sheet id stored as their payload.
 */
public final class SheetIdPredicate implements Predicate<d.d.a.a.e.j>
{
    public final long sheetId;

    public SheetIdPredicate(final long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public final boolean test(final d.d.a.a.e.j o) {
        final long sheetId = this.sheetId;
        final d.d.a.a.e.g_2 entry = o;
        final int defaultValue = StatisticsFragment.DEFAULT_VALUE;
        // The Long is unboxed, so values are compared, not references. A null payload throws.
        return (Long) entry.n == sheetId;
    }
}
