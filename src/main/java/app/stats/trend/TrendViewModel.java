/*
 * Backs the yearly trend statistics screen and keeps the same LiveData state and StatsProvider
 * contract as the monthly view. loadChartData starts a TrendLoader whose callback is a
 * LiveDataCallback around chartData, while selectRange, loadEntries and computeCounts start tasks
 * whose callbacks set totalCount, history or counts. updateSummary builds a StatisticsCalculator
 * and runs its queries inside the call. Every date range here runs from epochMillisYearStart of
 * the given date to epochMillisNextYearStart of it.
 */
package app.stats.trend;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.statistics2.StatisticsCalculator;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.SheetCountLoader;
import app.statistics.chartlistener.StatisticsData;
import app.stats.progress.StatsProvider;
import app.ui.statistics.DataPoint;
import app.ui.statistics.LoadCountTask;
import app.ui.statistics.MapBuildTask;
import app.ui.statistics.StatisticsSummary;

import balloon.UiUtils;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class TrendViewModel
        extends AndroidViewModel
        implements StatsProvider {

    /**
     * Stays null until the first TrendLoader finishes, and TrendLoader's onPostExecute sets it
     * through LiveDataCallback.liveData.
     */
    public final MutableLiveData<StatisticsData> chartData = new MutableLiveData<>();
    public final MutableLiveData<List<DataPoint>> history = new MutableLiveData<>();
    public final MutableLiveData<StatisticsSummary> summary = new MutableLiveData<>();
    /**
     * Written only by selectRange, so it holds the most recently chosen entry.
     */
    public final MutableLiveData<MonthAverage> selectedRange = new MutableLiveData<>();
    /**
     * Keeps the previous year's count until the SheetCountLoader started by selectRange calls
     * back.
     */
    public final MutableLiveData<Long> totalCount = new MutableLiveData<>();
    public final MutableLiveData<Map<String,Integer>> counts = new MutableLiveData<>();
    /**
     * Starts at false so the negation in toggleExpanded and the argument passed in computeCounts
     * have a value before any toggle.
     */
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);

    public TrendViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadChartData(GameType game) {
        // Each call starts a new loader, which delivers its result on the main thread in
        // onPostExecute.
        new TrendLoader(new LiveDataCallback(chartData), getApplication()).execute(game);
    }

    /**
     * get the selected range as LiveData
     *
     * @return a LiveData object of the selected range
     */
    @Override
    public LiveData<MonthAverage> getSelectedRange() {
        return selectedRange;
    }


    /**
     * Load count for selected date range
     */
    @Override
    public void selectRange(MonthAverage selected) {
        // Set before the count starts, so observers see the new selection while the total is still
        // loading.
        selectedRange.setValue(selected);

        // The range comes from the year functions applied to the entry's month field rather than
        // from a one-month span.
        long start = UiUtils.epochMillisYearStart(selected.month);
        long end = UiUtils.epochMillisNextYearStart(selected.month);

        new SheetCountLoader(getApplication(), start, end, totalCount::setValue)
                .execute();
    }

    @Override
    public void updateSummary(GameType g, boolean isScoring, LocalDate selectedDate) {
        // A fresh calculator is built on every call, and every query below runs in this call on
        // the caller's thread.
        AppDatabase db = AppDatabase.getInstance(getApplication());
        StatisticsCalculator statisticsCalculator = new StatisticsCalculator(
                db.visitDao(),
                db.trainingSheetDao(),
                db.gameResultDao(),
                db.sheetWithResultsDao()
        );
        // The branch depends on the enum constant's name: any type whose name contains SCORING
        // gets the hits-per-visit wording.
        if (g.toString().contains("SCORING")) {
            // The average over the year is formatted to two decimals and labelled with Ø before
            // the hits-per-visit title.
            if (isScoring) {
                this.summary.setValue(new StatisticsSummary(String.format("%s %s", "Ø", getApplication().getString(R.string.title_hits_per_visit)),
                        UiUtils.formatTwoDecimals(statisticsCalculator.roundedAverage(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)))));
            } else {
                // The raw hit sum and visit count for the same year are joined with " / ".
                this.summary.setValue(new StatisticsSummary(String.format("%s / %s", getApplication().getString(R.string.hits), getApplication().getString(R.string.visits)),
                        String.format("%s / %s",
                                statisticsCalculator.sumHits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)),
                                statisticsCalculator.countVisits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)))));
            }
        } else {
            // Both branches below use the type's display name followed by " %" as the label, and
            // only the value text differs.
            if (isScoring) {
                // The hits (sumHits) are a share of countVisits for GAME_FINISHING, otherwise of
                // countDarts, formatted to two decimals with "%" appended.
                this.summary.setValue(new StatisticsSummary(String.format("%s %%", getApplication().getString(g.displayNameId)),
                        UiUtils.concatSizedText(getApplication(), UiUtils.formatTwoDecimals(StatisticsCalculator.percentage(g.equals(GameType.GAME_FINISHING) ? statisticsCalculator.countVisits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)) : statisticsCalculator.countDarts(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)), statisticsCalculator.sumHits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)))), R.dimen._25sdp, "%", R.dimen._17sdp)));
            } else {
                // Same choice of countVisits or countDarts as the percentage branch, shown raw as
                // "sumHits / that count" rather than as a ratio.
                this.summary.setValue(new StatisticsSummary(String.format("%s %%", getApplication().getString(g.displayNameId)),
                        UiUtils.sizedText(getApplication(),
                                String.format("%s / %s",
                                        statisticsCalculator.sumHits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)),
                                        g.equals(GameType.GAME_FINISHING) ? statisticsCalculator.countVisits(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate)) : statisticsCalculator.countDarts(g, UiUtils.epochMillisYearStart(selectedDate), UiUtils.epochMillisNextYearStart(selectedDate))

                                ),
                                R.dimen._25sdp)));
            }
        }
    }

    /**
     * Return total for the selected range
     */
    @Override
    public LiveData<Long> getTotalCount() {
        return totalCount;
    }

    /**
     * Toggle counts expanded/collapsed
     */
    @Override
    public void toggleExpanded() {
        // Flips the stored flag, so false becomes true and the other way round.
        expanded.setValue(!expanded.getValue());
        // re-map counts if history already loaded
        List<DataPoint> h = history.getValue();
        // When no history has arrived yet, only the flag changes and counts keeps its old value.
        if (h != null) {
            computeCounts(h);
        }
    }

    @Override
    public LiveData<List<DataPoint>> getHistory() {
        return history;
    }

    /**
     * Expose expanded state
     */
    @Override
    public LiveData<Boolean> getExpanded() {
        return expanded;
    }

    @Override
    public void loadEntries(GameType g, LocalDate firstDayOfYear) {
        // Types whose name contains SCORING start no task, so history keeps whatever it held
        // before.
        if (g.toString().contains("SCORING")) {
            return;
        }
        // Loads history for the year range computed from firstDayOfYear and hands the task's list
        // to history.setValue.
        new LoadCountTask(
                g,
                UiUtils.epochMillisYearStart(firstDayOfYear),
                UiUtils.epochMillisNextYearStart(firstDayOfYear),
                getApplication(),
                history::setValue
        ).execute();
    }


    @Override
    public void computeCounts(List<DataPoint> entries) {
        // The flag's value at call time goes to the task, and toggleExpanded calls this again
        // after each flip.
        new MapBuildTask(
                entries,
                counts::setValue
        ).execute(expanded.getValue());
    }

    @Override
    public LiveData<Map<String, Integer>> getCounts() {
        return counts;
    }

    @Override
    public LiveData<StatisticsData> getChartData() {
        return chartData;
    }

    @Override
    public LiveData<StatisticsSummary> getSummary() {
        return summary;
    }
}
