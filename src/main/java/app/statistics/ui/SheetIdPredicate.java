/*
 * Matches chart entries whose data payload equals the given sheet id, which lets getPointValue
 * find a sheet's point.
 */
package app.statistics.ui;

import com.github.mikephil.charting.data.Entry;

import java.util.function.Predicate;

public final class SheetIdPredicate implements Predicate<Entry>
{
    public final long sheetId;

    public SheetIdPredicate(final long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public final boolean test(final Entry entry) {
        final long sheetId = this.sheetId;
        // loadSheets stores each sheet id as the entry's data, so the cast holds for those
        // entries, and the comparison is by value after unboxing.
        return (Long) entry.getData() == sheetId;
    }
}
