/*
 * Shows the sheet count for the selected month followed by a word chosen by the count. A count of
 * 1 uses the singular string, 2 to 4 use their own string, and every other count, including 0,
 * uses the plural string.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.Observer;

import de.lanreno.darttraining.R;

/**
 * The {@link Observer} which updates the number of sheets
 */
final class SheetCountObserver implements Observer<Long> {
    private final MonthStatisticsFragment fragment;

    SheetCountObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long aLong) {
        // A null count leaves the current text unchanged.
        if (aLong == null) {
            return;
        }
        if (aLong == 1) {
            fragment.binding.txtNumberOfGames.setText(String.format(
                    "%s %s",
                    aLong, fragment.getString(R.string.sheet)));

        } else if (aLong > 1 && aLong < 5) {
            fragment.binding.txtNumberOfGames.setText(String.format(
                    "%s %s",
                    aLong, fragment.getString(R.string.sheets_2_3_4)));

        } else {
            fragment.binding.txtNumberOfGames.setText(String.format(
                    "%s %s",
                    aLong, fragment.getString(R.string.sheets)));
        }
    }
}
