package app.chart.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
public class StatisticsViewModel extends AndroidViewModel implements StatisticsProvider {

    // receives the chart data built by the ChartDataTask
    public final MutableLiveData<StatisticsData> chartData = new MutableLiveData<>();

    // the currently selected month average
    public final MutableLiveData<MonthAverage> selectionData = new MutableLiveData<>();

    // receives the result of the SheetCountLoader
    public final MutableLiveData<Long> timestampData = new MutableLiveData<>();

    // contains the game specific values to display
    public final MutableLiveData<ExpandableStatisticsBinding> statisticsData = new MutableLiveData<>();

    // contains the label pairs per game type, empty until loaded
    public final MutableLiveData<Map<GameType, LabelPair>> gameResultsData =
      new MutableLiveData<>(Collections.emptyMap());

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
        selectionData.setValue(value);

        // time range of the selected value
        long selectStamp = UiUtils.epochMillisYearStart(value.month);
        // Both loaders get the same bounds, from the start of the selected year to the start of
        // the next.
        long nextStamp = UiUtils.epochMillisNextYearStart(value.month);

        // Trigger the queries of sheet count and game statistics for that range
        new SheetCountLoader(getApplication(), selectStamp, nextStamp, timestampData::setValue).execute();
        // Each loader posts into its own holder, timestampData or gameResultsData, so the two
        // results never overwrite each other.
        new GameStatsLoader(getApplication(), selectStamp, nextStamp, gameResultsData::setValue).execute();
    }

    @Override
    public void loadStatistics() {
        // Every call starts a new task, and each one posts its result into chartData.
        new ChartDataTask(new LiveDataCallback(chartData), getApplication()).execute();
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
        statisticsData.setValue(data);
    }

    @Override
    public LiveData<MonthAverage> getSelectedMonth() {
        return selectionData;
    }
}
