/*
 * Computes, on a background thread, one LabelPair per game type for a date range. The first label
 * is the average score from GameResultDao, formatted by formatAverage. The second label depends on
 * the type: singles, doubles and triples get a percentage from visit points and summed hits, the
 * four scoring games get hits per visit, and finishing gets a percentage from visit count and
 * summed hits. The map reaches the StatsListener on the main thread. StatisticsViewModel stores it
 * in LiveData that MonthsObserver shows on the tiles.
 */
package app.statistics.chartlistener;

import android.content.Context;
import android.os.AsyncTask;

import balloon.UiUtils;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.database.GameResultDao;
import app.database.VisitDao;
import app.statistics2.LabelPair;
import app.statistics2.StatisticsCalculator;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@link AsyncTask} which gets average scores for each game asynchronous
 * from the database and formatted
 */
public class GameStatsLoader extends AsyncTask<Void, Void, Map<GameType, LabelPair>> {
    /**
     * Start of the range in epoch milliseconds, passed unchanged to every DAO query.
     */
    public final long startDate;
    /**
     * End of the range in epoch milliseconds, passed together with startDate to every DAO query.
     */
    public final long endDate;
    public final StatsListener listener;
    /**
     * The context is held weakly, so a pending task does not keep it alive; it is read again in
     * doInBackground.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Constructor to build the object setting parameter and listener
     *
     * @param context   the context need for open the database
     * @param startDate the start date of selected month
     * @param endDate   the end date of the selected month
     * @param listener  the listener which collect the final result
     */
    public GameStatsLoader(Context context, long startDate, long endDate, StatsListener listener) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Map<GameType, LabelPair> doInBackground(Void... voids) {
        Context context = contextRef.get();
        // An empty map is returned when the context is gone, and MonthsObserver skips binding for
        // an empty map.
        if (context == null) {
            return Collections.emptyMap();
        }
        // Eight types are filled in below, each one keyed by its GameType.
        GameResultDao gameResultDao = AppDatabase.getInstance(context).gameResultDao();
        HashMap<GameType, LabelPair> resultMap = new HashMap<>();
        GameType singlesType = GameType.GAME_SINGLES;
        String singlesAverage = formatAverage(singlesType, gameResultDao);
        CharSequence singlesHits = formatFraction(singlesType, context);
        resultMap.put(singlesType, new LabelPair(singlesAverage, singlesHits));
        GameType scoring18Type = GameType.GAME_SCORING_18;
        String scoring18Average = formatAverage(scoring18Type, gameResultDao);
        CharSequence scoring18Hits = formatRatio(scoring18Type, context);
        resultMap.put(scoring18Type, new LabelPair(scoring18Average, scoring18Hits));
        GameType scoring19Type = GameType.GAME_SCORING_19;
        String scoring19Average = formatAverage(scoring19Type, gameResultDao);
        CharSequence scoring19Hits = formatRatio(scoring19Type, context);
        resultMap.put(scoring19Type, new LabelPair(scoring19Average, scoring19Hits));
        GameType scoring20Type = GameType.GAME_SCORING_20;
        String scoring20Average = formatAverage(scoring20Type, gameResultDao);
        CharSequence scoring20Hits = formatRatio(scoring20Type, context);
        resultMap.put(scoring20Type, new LabelPair(scoring20Average, scoring20Hits));
        GameType scoringMixType = GameType.GAME_SCORING_MIX;
        String scoringMixAverage = formatAverage(scoringMixType, gameResultDao);
        CharSequence scoringMixHits = formatRatio(scoringMixType, context);
        resultMap.put(scoringMixType, new LabelPair(scoringMixAverage, scoringMixHits));
        GameType doublesType = GameType.GAME_DOUBLES;
        String doublesAverage = formatAverage(doublesType, gameResultDao);
        CharSequence doublesHits = formatFraction(doublesType, context);
        resultMap.put(doublesType, new LabelPair(doublesAverage, doublesHits));
        GameType triplesType = GameType.GAME_TRIPLES;
        String triplesAverage = formatAverage(triplesType, gameResultDao);
        CharSequence triplesHits = formatFraction(triplesType, context);
        resultMap.put(triplesType, new LabelPair(triplesAverage, triplesHits));
        GameType finishingType = GameType.GAME_FINISHING;
        String finishingAverage = formatAverage(finishingType, gameResultDao);
        // For finishing, the visit count and the summed hits are passed to
        // StatisticsCalculator.percentage. The fraction types pass counted visit points and summed
        // hits instead.
        VisitDao statisticsDao = AppDatabase.getInstance(context).visitDao();
        Long finishingTotal = statisticsDao.sumHits(finishingType, startDate, endDate);
        Long finishingCount = statisticsDao.countVisitsByType(finishingType, startDate, endDate);
        double finishingPercent = StatisticsCalculator.percentage(finishingCount, finishingTotal);
        CharSequence finishingHits = LabelPair.formatPercent(finishingPercent);
        resultMap.put(finishingType, new LabelPair(finishingAverage, finishingHits));
        return resultMap;
    }

    /**
     * Returns the average score with one decimal in the default locale, so 45.26 becomes "45.3".
     * When the DAO finds no average and returns null, it returns an empty string.
     */
    public final String formatAverage(GameType gameType, GameResultDao gameResultDao) {
        Float average =
                gameResultDao.findAverageScoreBetween(gameType, startDate, endDate);
        return average != null ? String.format(Locale.getDefault(),
                "%.1f", average) : "";
    }

    /**
     * Passes counted visit points and summed hits for the range to StatisticsCalculator.percentage
     * and formats the result with LabelPair.formatPercent.
     */
    public final CharSequence formatFraction(GameType gameType, Context context) {
        VisitDao statisticsDao = AppDatabase.getInstance(context).visitDao();
        Long visitPoints = statisticsDao.countVisitPoints(gameType, startDate, endDate);
        Long visitHits = statisticsDao.sumHits(gameType, startDate, endDate);
        double percent = StatisticsCalculator.percentage(visitPoints, visitHits);
        return LabelPair.formatPercent(percent);
    }

    /**
     * Returns hits per visit for the range. For example, 30 hits over 12 visits gives 2.5, which
     * is passed to UiUtils.formatTwoDecimals and followed by a space and the diameter sign.
     */
    public final CharSequence formatRatio(GameType gameType, Context context) {
        VisitDao statisticsDao = AppDatabase.getInstance(context).visitDao();
        Long totalHits = statisticsDao.sumHits(gameType, startDate, endDate);
        Long visitCount = statisticsDao.countVisitsByType(gameType, startDate, endDate);
        // Casting to double before dividing keeps the fraction; 30 / 12 in long arithmetic would
        // give 2.
        double hitsPerVisit = (double) totalHits / visitCount;

        return UiUtils.formatTwoDecimals(hitsPerVisit) + " \u00D8";
    }

    @Override
    public void onPostExecute(Map<GameType, LabelPair> result) {
        super.onPostExecute(result);
        // This runs on the main thread, so the listener may set LiveData directly with setValue.
        listener.onStatsLoaded(result);
    }

    /**
     * The listener interface for receiving the stats.
     */
    public interface StatsListener {

        /**
         * Receives the formatted statistics for each game
         *
         * @param stats the values for all games
         */
        void onStatsLoaded(Map<GameType, LabelPair> stats);
    }

}
