/*
 * Checks the month and year pages of the Statistics tab, and the per-game detail page, against
 * three stored sheets. storeSheets writes the data, openStatistics starts MainActivity and shows a
 * pager page, and idle lets posted chart and view updates finish. The pages are reached through
 * static fields of StatisticsPagerAdapter, which the After hook clears along with the database
 * singleton. Every expected value follows from the score and hit formula in storeSheets.
 */
package app.statistics.chartlistener;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.billing.GameType;
import app.results.GameResult;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import app.statistics.StatisticTileBinding;
import app.statistics2.StatisticsPagerAdapter;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthStatisticsTest {

    @After
    public void reset() {
        AppDatabase.INSTANCE = null;
        // Both fields are static, so without this a page of an earlier test's activity would still
        // be reachable here.
        StatisticsPagerAdapter.sheetStatsFragment = StatisticsPagerAdapter.yearStatsFragment = null;
    }

    /**
     * Two sheets in November 2023 (400, 600) and one in January 2024 (800). Game i of a sheet scores
     * finalScore / 10 + i; its visits hit 1, 2 and 3 darts (the January sheet 0 and 3).
     */
    public static void storeSheets(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        store(db, LocalDateTime.of(2023, 11, 10, 12, 0), 400, 1, 2, 3);
        store(db, LocalDateTime.of(2023, 11, 20, 12, 0), 600, 1, 2, 3);
        store(db, LocalDateTime.of(2024, 1, 15, 12, 0), 800, 0, 3);
    }

    private static void store(AppDatabase db, LocalDateTime end, int score, int... hits) {
        // End times are turned into instants in the system time zone, so the month and year a
        // sheet lands in match the local date given.
        java.time.Instant endDate = end.atZone(ZoneId.systemDefault()).toInstant();
        TrainingSheetInformation info = new TrainingSheetInformation(endDate.minusSeconds(3600), 2);
        info.endDate = endDate;
        info.finalScore = score;
        long sheetId = db.trainingSheetDao().insert(info);
        for (GameType type : GameType.values()) {
            GameResult result = new GameResult(sheetId, type);
            // Game scores follow the GameType order: a sheet of 400 gives 40 for the first type
            // and 47 for the eighth.
            result.score = score / 10 + type.ordinal();
            result.isFinished = true;
            result.timestamp = endDate;
            long gameId = db.gameResultDao().insert(result);
            for (int i = 0; i < hits.length; i++) {
                // Visit i aims at 20 - i and is stamped 60 - i seconds before the end.
                db.visitDao().insert(new Visit(gameId, String.valueOf(20 - i), hits[i], endDate.minusSeconds(60 - i)));
            }
        }
    }

    /** Starts MainActivity (premium if asked) and shows the given page of the Statistics tab. */
    public static MainActivity openStatistics(boolean premium, int page) {
        Context context = RuntimeEnvironment.getApplication();
        if (premium) {
            // The SKU is marked owned before start, when the app checks purchases.
            d.b.a.a.d_2.ownedSkus(context).add("premium_membership");
        }
        // AsyncTasks then run on the calling thread as soon as they are executed, so database
        // loads finish before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_statistics);
        idle();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        idle();
        return activity;
    }

    /** Runs the main looper a little ahead; AsyncTasks run at once on the calling thread (see openStatistics). */
    public static void idle() {
        // Advancing the clock by 100 ms also runs tasks posted with a short delay, which a plain
        // idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(StatisticTileBinding tile) {
        // Joins the tile's texts as headline: value / percentage, the form the asserts compare
        // against.
        return tile.headlineText.getText() + ": " + tile.valueText.getText() + " / " + tile.percentageText.getText();
    }

    @Test
    public void monthPageChartsAveragesAndShowsTappedMonth() {
        storeSheets(RuntimeEnvironment.getApplication());
        openStatistics(true, 1);
        MonthStatisticsFragment page = StatisticsPagerAdapter.sheetStatsFragment;
        // Nov 2023, Dec 2023 (no sheet), Jan 2024; the chart draws the two months with sheets
        com.github.mikephil.charting.charts.LineChart chart = page.binding.chart;
        assertEquals(3, page.viewModel.getStatistics().getValue().entriesByIndex.size());
        assertEquals(2, page.viewModel.getStatistics().getValue().entries.size());
        // Before any tap, the page shows the latest month.
        assertEquals("January 2024", page.binding.txtMonth.getText().toString());
        // x 0 selects the first point, November; its score of 500.0 is the average of 400 and 600.
        chart.highlightValue(new Highlight(0, 500, 0), true);
        idle();
        assertEquals("500.0", page.binding.txtScore.getText().toString());
        assertEquals("November 2023", page.binding.txtMonth.getText().toString());
        assertEquals("2 " + page.getString(R.string.sheets_2_3_4), page.binding.txtNumberOfGames.getText().toString());
        // November's sheets give the type at position k the scores 40 + k and 60 + k, which
        // average 50 + k. Each sheet adds 3 visits with 6 hits, so 12 hits over 18 darts is 66.67
        // %, and 12 hits over 6 visits is 2.00, shown for Finishing as 200.00 %.
        assertEquals("Singles: 50.0 / 66.67 %", text(page.binding.statisticTiles.statisticTile1));
        assertEquals("Scoring on 18: 51.0 / 2.00 \u00D8", text(page.binding.statisticTiles.statisticTile2));
        assertEquals("Finishing: 57.0 / 200.00 %", text(page.binding.statisticTiles.statisticTile8));
        // Tapping tile 6 expands expandableLayout3.
        page.binding.statisticTiles.statisticTile6.cardRoot.performClick();
        idle();
        assertEquals(View.VISIBLE, page.binding.statisticTiles.expandableLayout3.rootLayout.getVisibility());
    }

    @Test
    public void yearPageShowsTappedYear() {
        storeSheets(RuntimeEnvironment.getApplication());
        openStatistics(true, 2);
        MonthStatisticsFragment page = StatisticsPagerAdapter.yearStatsFragment;
        // Two years, 2023 and 2024; the latest, with one sheet, is shown first.
        assertEquals(2, page.viewModel.getStatistics().getValue().entriesByIndex.size());
        assertEquals("2024", page.binding.txtMonth.getText().toString());
        assertEquals("1 " + page.getString(R.string.sheet), page.binding.txtNumberOfGames.getText().toString());
        page.binding.chart.highlightValue(new Highlight(0, 500, 0), true);
        idle();
        assertEquals("2023", page.binding.txtMonth.getText().toString());
        assertEquals("2 " + page.getString(R.string.sheets_2_3_4), page.binding.txtNumberOfGames.getText().toString());
        // 2023 holds only the two November sheets, so Doubles averages 56 with the same 66.67 %.
        assertEquals("Doubles: 56.0 / 66.67 %", text(page.binding.statisticTiles.statisticTile7));
    }

    @Test
    public void detailLinkOpensMonthlyChartOfTheGame() {
        storeSheets(RuntimeEnvironment.getApplication());
        MainActivity activity = openStatistics(true, 1);
        MonthStatisticsFragment page = StatisticsPagerAdapter.sheetStatsFragment;
        page.binding.chart.highlightValue(new Highlight(0, 500, 0), true);
        idle();
        page.binding.statisticTiles.statisticTile6.cardRoot.performClick();
        // The expanded section's headline opens the detail page for GAME_TRIPLES.
        page.binding.statisticTiles.expandableLayout3.headlineText.performClick();
        idle();
        app.stats.progress.StatisticsDetailFragment detail = app.ui.statistics.StatisticsPagerAdapter.detailFragment0;
        assertEquals(GameType.GAME_TRIPLES, detail.gameType);
        // The detail view sits three parents below a ViewPager2, whose page 1 is the monthly
        // chart.
        assertEquals(1, ((ViewPager2) detail.getView().getParent().getParent().getParent()).getCurrentItem());
        assertEquals("November 2023", detail.binding.txtMonth.getText().toString());
        // Triples in November: (45 + 65) / 2 = 55.0.
        assertEquals("55.0", detail.binding.txtScore.getText().toString());
        assertEquals("Triples %", detail.binding.txtHeadlineQuota.getText().toString());
        assertEquals("66.67 %", detail.binding.txtQuota.getText().toString());
        assertEquals(3, detail.statisticsViewModel.getHistory().getValue().size());
        // dartboard: hits of 20, 19 and 18 (2, 4 and 6 of 6 darts) on a scale of 25
        assertEquals("{18=25, 19=17, 20=8}", detail.statisticsViewModel.getCounts().getValue().toString());
        // Premium was set in openStatistics, so the lock icon stays hidden.
        assertEquals(View.GONE, detail.binding.imgLockPremium.getVisibility());
        detail.binding.layoutQuotaCard.performClick();
        // Tapping the quota card switches the text from the percentage to the 12 hits of 18 darts.
        assertEquals("12 / 18", detail.binding.txtQuota.getText().toString());
    }
}
