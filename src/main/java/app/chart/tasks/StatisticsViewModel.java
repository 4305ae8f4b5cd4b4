package app.chart.tasks;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.a_2;
import b.q.q;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;
import app.statistics.chartlistener.GameStatsLoader;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.SheetCountLoader;
import app.statistics.chartlistener.StatisticsData;
import app.statistics.chartlistener.StatisticsProvider;
import app.statistics2.LabelPair;
import balloon.UiUtils;

import java.util.Collections;
import java.util.Map;

/**
 * This ViewModel provides the chart data, the selected month and the game statistics.
 */
public class StatisticsViewModel extends a_2 implements StatisticsProvider {

    // receives the chart data built by the ChartDataTask
    public final q<StatisticsData> chartData = new q<>();

    // the currently selected month average
    public final q<MonthAverage> selectionData = new q<>();

    // receives the result of the SheetCountLoader
    public final q<Long> timestampData = new q<>();

    // contains the game specific values to display
    public final q<ExpandableStatisticsBinding> statisticsData = new q<>();

    // contains the label pairs per game type, empty until loaded
    public final q<Map<GameType, LabelPair>> gameResultsData =
      new q<>(Collections.emptyMap());

    public StatisticsViewModel(Application app) {
        super(app);
    }

    @Override
    public LiveData<StatisticsData> getStatistics() {
        return chartData;
    }

    @Override
    public LiveData<Long> getSheetCount() {
        return timestampData;
    }

    /**
     * value must be non-null, since its month is read right after it is stored.
     */
    @Override
    public void selectMonth(MonthAverage value) {
        // keep the selected value
        selectionData.i(value);

        // time range of the selected value
        long selectStamp = UiUtils.epochMillisYearStart(value.month);
        // Both loaders get the same bounds, from the start of the selected year to the start of
        // the next.
        long nextStamp = UiUtils.epochMillisNextYearStart(value.month);

        // Trigger the queries of sheet count and game statistics for that range
        new SheetCountLoader(c, selectStamp, nextStamp, timestampData::i).execute();
        // Each loader posts into its own holder, timestampData or gameResultsData, so the two
        // results never overwrite each other.
        new GameStatsLoader(c, selectStamp, nextStamp, gameResultsData::i).execute();
    }

    @Override
    public void loadStatistics() {
        // Every call starts a new task, and each one posts its result into chartData.
        new ChartDataTask(new LiveDataCallback(chartData), c).execute();
    }

    @Override
    public LiveData<ExpandableStatisticsBinding> getGameStats() {
        return statisticsData;
    }

    @Override
    public LiveData<Map<GameType, LabelPair>> getGameStatsMap() {
        return gameResultsData;
    }

    @Override
    public void postGameStats(GameType gameType, ExpandableStatisticsBinding data) {
        statisticsData.i(data);
    }

    @Override
    public LiveData<MonthAverage> getSelectedMonth() {
        return selectionData;
    }
}
