/*
 * Holds the statistics screen's LiveData and builds the quota summary text. loadSummary queries
 * the database synchronously through a StatisticsCalculator and posts one StatisticsSummary.
 * Scoring games get hits per visit; other games get a hit percentage or a hits-over-darts ratio,
 * with showPercent choosing the form.
 */
package app.ui.statistics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.statistics2.HitsOfVisitExtractor;
import app.statistics2.MissingSheetHitsSupplier;
import app.statistics2.StatisticsCalculator;
import balloon.UiUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class StatisticsViewModel extends AndroidViewModel {
    public final MutableLiveData<ChartData> chartData = new MutableLiveData<>();
    public final MutableLiveData<List<DataPoint>> entries = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Integer>> labels = new MutableLiveData<>();
    public final MutableLiveData<StatisticsSummary> summary = new MutableLiveData<>();
    /**
     * Holds the id that QuotaObserver and toggleMode pass on to loadSummary as gameId.
     */
    public final MutableLiveData<Long> quota = new MutableLiveData<>();

    public StatisticsViewModel(Application application) {
        super(application);
    }

    /**
     * Load the summary information of one statistic item.
     */
    public void loadSummary(GameType gameType, boolean showPercent, long gameId) {
        AppDatabase dao = AppDatabase.getInstance(this.getApplication());
        StatisticsCalculator util = new StatisticsCalculator(dao.visitDao(), dao.trainingSheetDao(), dao.gameResultDao(), dao.sheetWithResultsDao());

        if (gameType.toString().contains("SCORING")) {
            String quotaTitle;
            String value;
            if (showPercent) {
                quotaTitle = String.format("%s %s", "Ø", this.getApplication().getString(R.string.title_hits_per_visit));
                List visits = util.sheetRepository.getSheetWithResults(gameId).findGameResult(gameType).visits;
                Stream<Integer> hits = visits.stream().map(HitsOfVisitExtractor.INSTANCE);
                // Hits are summed and divided by the visit count, e.g. 3, 2 and 2 hits over three
                // visits give 7 / 3; with no visits the reduce is empty and
                // MissingSheetHitsSupplier's exception is thrown before any division.
                double average = (double) hits.reduce(Integer::sum).orElseThrow(MissingSheetHitsSupplier.INSTANCE).intValue() / visits.size();
                // Rounds half up to two places, turning 2.333… into 2.33.
                double result = new BigDecimal(average).setScale(2, RoundingMode.HALF_UP).doubleValue();
                value = UiUtils.formatTwoDecimals(result);
            } else {
                quotaTitle = String.format("%s / %s", this.getApplication().getString(R.string.hits), this.getApplication().getString(R.string.visits));
                // Absolute form reads like "7 / 3": summed hits over counted entries.
                value = String.format("%s / %s", Long.valueOf(util.sumHits(gameType, gameId)), Long.valueOf(util.countEntries(gameType, gameId)));
            }

            this.summary.setValue(new StatisticsSummary(quotaTitle, value));
        } else {
            String quotaTitle = String.format("%s %%", this.getApplication().getString(gameType.displayNameId));
            // totalDarts is the entry count for finishing and three times it for every other type,
            // e.g. 10 entries give 30.
            long totalDarts = gameType.equals(GameType.GAME_FINISHING) ? util.countEntries(GameType.GAME_FINISHING, gameId) : util.countEntries(gameType, gameId) * 3L;

            long totalHits = util.sumHits(gameType, gameId);

            CharSequence value;
            if (showPercent) {
                // Darts are passed first and hits second, e.g. percentage(30, 12).
                double percentage = StatisticsCalculator.percentage(totalDarts, totalHits);
                // The number and the "%" sign are sized separately, at _25sdp and _17sdp.
                value = UiUtils.concatSizedText(this.getApplication(), UiUtils.formatTwoDecimals(percentage), R.dimen._25sdp, "%", R.dimen._17sdp);
            } else {
                // Absolute form shows hits over darts, e.g. "12 / 30", at the _25sdp size.
                value = UiUtils.sizedText(this.getApplication(), String.format("%s / %s", Long.valueOf(totalHits), Long.valueOf(totalDarts)), R.dimen._25sdp);
            }

            this.summary.setValue(new StatisticsSummary(quotaTitle, value));
        }
    }
}
