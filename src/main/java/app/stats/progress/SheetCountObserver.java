/*
 * Shows the sheet count followed by a word chosen from three string resources by count. For
 * example, 1 uses sheet, 3 uses sheets_2_3_4, and 0, negatives and 5 upward use sheets.
 */
package app.stats.progress;

import androidx.lifecycle.Observer;

import de.lanreno.darttraining.R;

public final class SheetCountObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public SheetCountObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        Long count = (Long)value;
        // A null count leaves the text as it was.
        if(count != null) {
            // Counts from two to four use their own plural form
            String label = count.longValue() == 1 ? String.format("%s %s", count, this.owner.getString(R.string.sheet)) : (count.longValue() > 1 && count.longValue() < 5 ? String.format("%s %s", count, this.owner.getString(R.string.sheets_2_3_4)) : String.format("%s %s", count, this.owner.getString(R.string.sheets)));
            this.owner.binding.txtNumberOfGames.setText(label);
        }
    }
}
