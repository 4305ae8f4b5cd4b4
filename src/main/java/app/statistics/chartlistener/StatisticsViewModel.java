/*
 * Backs the default statistic type. loadStatistics runs ChartDataLoader into statisticsData.
 * selectMonth publishes the chosen month, then runs SheetCountLoader and GameStatsLoader for that
 * month, whose results land in sheetCountData and gameStatsMapData. Every update uses setValue, so
 * these methods must be called on the main thread; loader results also arrive there through
 * onPostExecute.
 */
package app.statistics.chartlistener;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;
import app.statistics2.LabelPair;
import balloon.UiUtils;

import java.util.Collections;
import java.util.Map;

public class StatisticsViewModel extends AndroidViewModel implements StatisticsProvider {
    public final MutableLiveData<StatisticsData> statisticsData = new MutableLiveData();
    public final MutableLiveData<MonthAverage> selectedMonthData = new MutableLiveData<>();
    public final MutableLiveData<Long> sheetCountData = new MutableLiveData();
    public final MutableLiveData<ExpandableStatisticsBinding> gameStatsData = new MutableLiveData<>();
    public final MutableLiveData<Map<GameType, LabelPair>> gameStatsMapData =
            new MutableLiveData(Collections.emptyMap());

    public StatisticsViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadStatistics() {
        // Each call starts a separate task, and its result replaces statisticsData whenever that
        // task finishes.
        new ChartDataLoader(new ChartLoadAdapter(statisticsData), this.getApplication())
                .execute();
    }

    @Override
    public LiveData<StatisticsData> getStatistics() {
        return statisticsData;
    }

    /**
     * Calls for selectMonth data asynchronous
     */
    @Override
    public void selectMonth(MonthAverage monthAverage) {
        // The header updates at once, before the sheet count and tile statistics arrive.
        selectedMonthData.setValue(monthAverage);
        // Both loaders get the same range: from epochMillisAtStartOfDay of the month's date to
        // epochMillisOneMonthLater of it.
        long startDate = UiUtils.epochMillisAtStartOfDay(monthAverage.month);
        long endDate = UiUtils.epochMillisOneMonthLater(monthAverage.month);
        new SheetCountLoader(this.getApplication(), startDate, endDate, sheetCountData::setValue)
                .execute();
        new GameStatsLoader(this.getApplication(), startDate, endDate, gameStatsMapData::setValue)
                .execute();
    }

    @Override
    public LiveData<Long> getSheetCount() {
        return sheetCountData;
    }

    @Override
    public LiveData<ExpandableStatisticsBinding> getGameStats() {
        return gameStatsData;
    }

    @Override
    public LiveData<Map<GameType, LabelPair>> getGameStatsMap() {
        return gameStatsMapData;
    }

    @Override
    public void postGameStats(GameType type, ExpandableStatisticsBinding tileBinding) {
        // Only the binding is published; ScrollObserver reacts to it by scrolling to that tile.
        gameStatsData.setValue(tileBinding);
    }

    @Override
    public LiveData<MonthAverage> getSelectedMonth() {
        return selectedMonthData;
    }

}
