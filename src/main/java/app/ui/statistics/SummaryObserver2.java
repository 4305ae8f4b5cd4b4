package app.ui.statistics;

import android.widget.TextView;

import b.q.r;

import com.github.mikephil.charting.charts.LineChart;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chart for the new data and fills the score cards and the highest, average and lowest
 * score labels.
 */
public final class SummaryObserver2 implements r {
    public final StatisticsFragment owner;

    public SummaryObserver2(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void d(Object value) {
        StatisticsFragment owner = this.owner;
        ChartData data = (ChartData) value;
        List<d.d.a.a.e.j> entries = data.entries;
        owner.statisticsProvider.showEntries(owner.binding.chart, entries, 18);
        LineChart chart = owner.binding.chart;
        entries.stream().filter(new SelectedEntryFilter(owner)).findFirst().ifPresent(new CenterChartConsumer(chart));
        // Both score cards are filled from the same entries, so the highest and lowest details
        // come from one list.
        owner.showScoreDetails(owner.binding.cardHighestScore, data.highestScore, data.entries);
        owner.showScoreDetails(owner.binding.cardLowestScore, data.lowestScore, data.entries);
        owner.binding.txtHighestScore.setText(String.valueOf(data.highestScore));
        TextView view = owner.binding.txtAverageScore;
        double average = data.averageScore;
        // BigDecimal rounds half up before formatting, so 12.25 shows as 12.3, or as 12,3 in a
        // locale that uses a decimal comma.
        view.setText(String.format(Locale.getDefault(), "%.1f", new BigDecimal(average).setScale(1, RoundingMode.HALF_UP)));
        owner.binding.txtLowestScore.setText(String.valueOf(data.lowestScore));
    }
}
