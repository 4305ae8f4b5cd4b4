/*
 * Writes the selected month's average into the header with one decimal in the default locale. For
 * the default statistic type the label is the full stand-alone month name and the year; otherwise
 * it is only the year.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.Observer;

import java.time.format.TextStyle;
import java.util.Locale;

/**
 * The {@link Observer} which updates the month average in the header
 */
final class HeaderObserver implements Observer<MonthAverage> {
    private final MonthStatisticsFragment fragment;

    HeaderObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(MonthAverage monthAverage) {
        // A month without sheets carries an average of 0, which is shown as "0.0".
        fragment.binding.txtScore.setText(String.format(Locale.getDefault(), "%.1f", monthAverage.average));

        if (fragment.statisticType == MonthStatisticsFragment.DEFAULT_STATISTIC_TYPE) {
            String localeMonth = monthAverage.month.getMonth().getDisplayName(TextStyle.FULL_STANDALONE,
                    Locale.getDefault());
            fragment.binding.txtMonth.setText(String.format("%s %s", localeMonth, monthAverage.month.getYear()));
        } else {
            fragment.binding.txtMonth.setText(String.valueOf(monthAverage.month.getYear()));
        }
    }
}
