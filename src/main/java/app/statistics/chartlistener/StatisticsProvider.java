/*
 * The shared surface of the two view models that can back MonthStatisticsFragment. It exposes the
 * LiveData the fragment's observers watch, plus calls to load chart data, select a month and post
 * a tile's binding.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.LiveData;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;
import app.statistics2.LabelPair;

import java.util.Map;

public interface StatisticsProvider {
    LiveData<StatisticsData> getStatistics();

    LiveData<MonthAverage> getSelectedMonth();

    LiveData<Long> getSheetCount();

    LiveData<ExpandableStatisticsBinding> getGameStats();

    LiveData<Map<GameType, LabelPair>> getGameStatsMap();

    void loadStatistics();

    void selectMonth(MonthAverage month);

    void postGameStats(GameType type, ExpandableStatisticsBinding tileBinding);
}
