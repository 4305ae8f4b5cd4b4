/*
 * Reacts to a newly selected MonthAverage by asking the view model to recompute the summary and
 * load entries for that month. It shows the average with one decimal and labels the period. The
 * label is the full month name plus year for statisticType 0, or the year alone otherwise.
 */
package app.stats.progress;

import androidx.lifecycle.Observer;

import app.statistics.chartlistener.MonthAverage;

import java.time.format.TextStyle;
import java.util.Locale;

public final class MonthLabelObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public MonthLabelObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        MonthAverage selected = (MonthAverage)value;
        this.owner.statisticsViewModel.updateSummary(this.owner.gameType, this.owner.showPercent, selected.month);
        this.owner.statisticsViewModel.loadEntries(this.owner.gameType, selected.month);
        // The default locale picks the decimal separator, so 4.56 shows as 4.6 or 4,6.
        this.owner.binding.txtScore.setText(String.format(Locale.getDefault(), "%.1f", Float.valueOf(selected.average)));
        if(this.owner.statisticType == 0) {
            this.owner.binding.txtMonth.setText(String.format("%s %s", selected.month.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()), selected.month.getYear()));
        }
        else {
            this.owner.binding.txtMonth.setText(String.valueOf(selected.month.getYear()));
        }
    }
}
