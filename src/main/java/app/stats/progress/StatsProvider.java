/*
 * Defines the contract that statistics screens use with both ProgressViewModel and TrendViewModel.
 * Observers read state through the LiveData getters, and the void methods start loads or change
 * state whose results later appear in those LiveData.
 */
package app.stats.progress;

import androidx.lifecycle.LiveData;

import app.billing.GameType;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;
import app.ui.statistics.DataPoint;
import app.ui.statistics.StatisticsSummary;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface StatsProvider {
    LiveData<StatisticsData> getChartData();
    LiveData<Long>           getTotalCount();
    LiveData<Boolean>        getExpanded();
    LiveData<Map<String,Integer>> getCounts();
    LiveData<StatisticsSummary> getSummary();
    LiveData<MonthAverage>   getSelectedRange();

    void loadChartData(GameType g);
    void selectRange(MonthAverage m);
    void toggleExpanded();
    void loadEntries(GameType g, LocalDate when);
    void updateSummary(GameType g, boolean perVisit, LocalDate when);
    void computeCounts(List<DataPoint> points);

    LiveData<List<DataPoint>> getHistory();

}
