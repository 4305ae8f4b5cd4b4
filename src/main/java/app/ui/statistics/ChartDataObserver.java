/*
 * Reacts to each ChartData emission: it draws the entries on the statistics chart and scrolls to
 * the first entry of the current game. It then wires the best and worst score buttons to the same
 * entries and writes the three score labels. Every view and helper is reached through the owning
 * StatisticsFragment and its binding.
 */
package app.ui.statistics;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chart for the new data and fills the score cards and the highest, average and lowest
 * score labels.
 */
public final class ChartDataObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public ChartDataObserver(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // A value of any other type fails this cast.
        ChartData data = (ChartData) value;
        List<Entry> entries = data.entries;
        owner.statisticsProvider.showIntegerChart(owner.binding.chart, entries, 18);
        LineChart chart = owner.binding.chart;
        // Only the first entry accepted by MatchesCurrentGameFilter is handed to
        // HighlightScroller; when none matches, the chart stays where showIntegerChart left it.
        entries.stream().filter(new MatchesCurrentGameFilter(owner)).findFirst().ifPresent(new HighlightScroller(chart));
        // Both score cards are filled from the same entries, so the highest and lowest details
        // come from one list.
        owner.bindHitsClick(owner.binding.btnBestSheet, data.maxValue, data.entries);
        owner.bindHitsClick(owner.binding.btnWorstSheet, data.minValue, data.entries);
        owner.binding.txtBestResult.setText(String.valueOf(data.maxValue));
        TextView view = owner.binding.txtAverageResult;
        double average = data.average;
        // BigDecimal rounds half up before formatting, so 12.25 shows as 12.3, or as 12,3 in a
        // locale that uses a decimal comma.
        view.setText(String.format(Locale.getDefault(), "%.1f", new BigDecimal(average).setScale(1, RoundingMode.HALF_UP)));
        owner.binding.txtWorstResult.setText(String.valueOf(data.minValue));
    }
}
