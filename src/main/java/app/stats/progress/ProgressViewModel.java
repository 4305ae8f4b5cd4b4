package app.stats.progress;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.a_2;
import b.q.q;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.statistics2.StatisticsCalculator;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.SheetCountLoader;
import app.statistics.chartlistener.StatisticsData;
import app.ui.statistics.DataPoint;
import app.ui.statistics.LoadCountTask;
import app.ui.statistics.MapBuildTask;
import app.ui.statistics.StatisticsSummary;

import balloon.UiUtils;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Month-based implementation: every span it queries starts at the start of the given date's day
 * and ends at the start of the following month, so callers should pass a month's first day.
 */
public class ProgressViewModel
        extends a_2
        implements StatsProvider{

    public final q<StatisticsData> chartData = new q<>();
    public final q<List<DataPoint>> history = new q<>();
    public final q<StatisticsSummary> summary = new q<>();
    public final q<MonthAverage> selectedRange = new q<>();
    public final q<Long> totalCount = new q<>();
    public final q<Map<String,Integer>> counts = new q<>();
    public final q<Boolean> expanded = new q<>(false);

    public ProgressViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadChartData(GameType game) {
        // ProgressLoader casts its callback to ViewModelHolder when it delivers, so only that
        // callback type works here; chartData keeps its previous value until the load finishes.
        new ProgressLoader(new ViewModelHolder(chartData), c).execute(game);
    }

    /**
     * get the selected range as LiveData
     * @return a LiveData object of the selected range
     */
    @Override
    public LiveData<MonthAverage> getSelectedRange()
    {
        return selectedRange;
    }


    /**
     * Load count for selected date range
     */
    @Override
    public void selectRange(MonthAverage selected) {
        // The selection is stored before the count is requested; the matching total only arrives
        // later from SheetCountLoader.
        selectedRange.i(selected);

        // Same span as updateSummary and loadEntries, so the total, the summary and the history
        // all describe the same month.
        long start = UiUtils.epochMillisAtStartOfDay(selected.month);
        long end   = UiUtils.epochMillisOneMonthLater(selected.month);

        new SheetCountLoader(c, start, end, totalCount::i)
                .execute();
    }

    @Override
    public void updateSummary(GameType g, boolean isScoring,LocalDate selectedDate) {
        // The calculator queries run on the calling thread and finish before this method returns,
        // because their results feed straight into String.format.
        AppDatabase db = AppDatabase.getInstance(c);
        StatisticsCalculator statisticsCalculator = new StatisticsCalculator(
                db.statisticDao(),
                db.gameDao(),
                db.sheetDao(),
                db.visitDao()
        );
        // Types whose name contains SCORING show a per-visit average or a hits/visits pair; all
        // others show a percentage or a count pair. isScoring picks the single-figure form over
        // the two-number form.
        if (g.toString().contains("SCORING")) {
            if (isScoring) {
                this.summary.i(new StatisticsSummary(String.format("%s %s", "Ø", c.getString(R.string.title_hits_per_visit)),
                        UiUtils.formatTwoDecimals(statisticsCalculator.roundedAverage(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)))));
            } else {
                this.summary.i(new StatisticsSummary(String.format("%s / %s", c.getString(R.string.hits), c.getString(R.string.visits)),
                        String.format("%s / %s",
                                statisticsCalculator.sumCount(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)),
                                statisticsCalculator.sumScore(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)))));
            }
        } else {
            if (isScoring) {
                // For GAME_FINISHING the numerator is sumScore, otherwise tripleScore; sumCount is
                // always the denominator. The value is formatted to two decimals with "%" appended
                // at the second text size.
                this.summary.i(new StatisticsSummary(String.format("%s %%", c.getString(g.displayNameId)),
                        UiUtils.concatSizedText(c, UiUtils.formatTwoDecimals(StatisticsCalculator.percentage(g.equals(GameType.GAME_FINISHING)? statisticsCalculator.sumScore(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)) : statisticsCalculator.tripleScore(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)), statisticsCalculator.sumCount(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)))), R.dimen._25sdp, "%", R.dimen._17sdp)));
            } else {
                // Same numerator choice as the percentage branch, but shown raw as "sumCount /
                // numerator" rather than as a ratio.
                this.summary.i(new StatisticsSummary(String.format("%s %%", c.getString(g.displayNameId)),
                        UiUtils.sizedText(c,
                                String.format("%s / %s",
                                        statisticsCalculator.sumCount(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)),
                                        g.equals(GameType.GAME_FINISHING)? statisticsCalculator.sumScore(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate)) : statisticsCalculator.tripleScore(g, UiUtils.epochMillisAtStartOfDay(selectedDate), UiUtils.epochMillisOneMonthLater(selectedDate))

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
        // Counts depend on the expanded flag, so they are rebuilt from any loaded history. If no
        // history has loaded yet, the next computeCounts call reads the flag then.
        expanded.i(!expanded.d());
        // re-map counts if history already loaded
        List<DataPoint> h = history.d();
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
    public void loadEntries(GameType g, LocalDate firstDayOfMonth) {
        // SCORING types have no per-entry history; the call returns without loading and leaves
        // history unchanged.
        if (g.toString().contains("SCORING")) {
            return;
        }
        new LoadCountTask(
                g,
                UiUtils.epochMillisAtStartOfDay(firstDayOfMonth),
                UiUtils.epochMillisOneMonthLater(firstDayOfMonth),
                c,
                history::i
        ).execute();
    }


    @Override
    public void computeCounts(List<DataPoint> entries) {
        // The expanded flag is read once, when the task starts; a later toggle rebuilds through
        // toggleExpanded.
        new MapBuildTask(
                entries,
                counts::i
        ).execute(expanded.d());
    }

    @Override
    public LiveData<Map<String,Integer>> getCounts() {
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
