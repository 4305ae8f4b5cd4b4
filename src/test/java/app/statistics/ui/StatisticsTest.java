/*
 * Robolectric tests that write finished training sheets straight into the database, start
 * MainActivity, switch to the Statistics tab and check the sheet page that opens. storeSheet
 * builds each sheet with one finished result per GameType and a short run of visits, and
 * openStatistics drains the main looper so the page and its data are ready. Assertions reach the
 * page through the static StatisticsPagerAdapter.overviewFragment. AsyncTasks run inline, set up
 * before each test, and the shared database instance and static review fields are cleared after
 * each one so no state carries over.
 */
package app.statistics.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.highlight.Highlight;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Instant;

import app.billing.GameType;
import app.billing.LeaderboardStatus;
import app.billing.ReviewInfoListener;
import app.results.GameResult;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import app.statistics.StatisticTileBinding;
import app.statistics2.StatisticsPagerAdapter;
import balloon.UiUtils;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // Running AsyncTasks on the calling thread makes database loads started by the UI finish
        // inside the click or idle() that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        // Clears the static database instance so sheets stored by one test are not read back
        // through it by the next.
        AppDatabase.INSTANCE = null;
        // reviewManager and reviewInfo are static and are set directly by
        // reviewPreparedByFinishingIsLaunchedAndCleared, so they are reset here as well.
        UiUtils.reviewManager = null;
        UiUtils.reviewInfo = null;
    }

    /** A finished 30-minute sheet of 8 finished games; each game has visits at 20, 19, 18... with the given hits, a minute apart. */
    private long storeSheet(Instant end, int score, LeaderboardStatus status, int... hits) {
        // Writes the sheet row first because its generated id is the foreign key for every game
        // result, and each result's id is in turn the key for its visits.
        AppDatabase db = AppDatabase.getInstance(context);
        // Starting 1800 seconds before the end gives the "30 minutes" duration that the sheet page
        // is expected to show.
        TrainingSheetInformation info = new TrainingSheetInformation(end.minusSeconds(1800), 2);
        info.endDate = end;
        info.finalScore = score;
        info.leaderboardStatus = status;
        long sheetId = db.trainingSheetDao().insert(info);
        for (GameType type : GameType.values()) {
            GameResult result = new GameResult(sheetId, type);
            // Integer division: a score of 400 gives 50 per game and 300 gives 37.
            result.score = score / 8;
            result.isFinished = true;
            long gameId = db.gameResultDao().insert(result);
            for (int i = 0; i < hits.length; i++) {
                // Visit i aims at 20 - i and lies 600 - 60·i seconds before the end. For hits 1,
                // 0, 2 that means targets "20", "19", "18" at 10, 9 and 8 minutes before the end,
                // so the order of the arguments is also the order in time.
                db.visitDao().insert(new Visit(gameId, String.valueOf(20 - i), hits[i], end.minusSeconds(600 - 60 * i)));
            }
        }
        return sheetId;
    }

    /** Starts the app, selects the Statistics tab and returns its Sheet page. */
    private StatisticsFragment openStatistics() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_statistics);
        // Without draining the looper, the tab switch and the pager's first page would not be
        // created yet, and overviewFragment could still be null.
        idle();
        return StatisticsPagerAdapter.overviewFragment;
    }

    /** Runs the main looper's tasks, delayed ones included. */
    private static void idle() {
        // Runs delayed tasks as well as pending ones, so UI updates posted with a delay are
        // applied before the test reads the views.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The later sheet (score 400, hits 1, 0, 1) is expected to be the one selected when the page
     * opens.
     */
    @Test
    public void statisticsTabShowsPagerAndLatestSheet() {
        // Consent is set before the activity starts, so the banner container already holds one ad
        // view when it is checked.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        storeSheet(Instant.parse("2024-03-01T10:00:00Z"), 300, LeaderboardStatus.NOT_PUBLISHED, 1, 0, 2);
        storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, LeaderboardStatus.PUBLISHED, 1, 0, 1);
        StatisticsFragment page = openStatistics();
        MainActivity activity = page.activity;
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.month), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.year), tabs.getTabAt(2).getText().toString());
        FrameLayout banner = activity.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // Only the pages ViewPager2 has created are attached. The year page is checked after
        // scrolling to it, and the test then goes back to page 0 before reading the sheet page.
        assertTrue(StatisticsPagerAdapter.sheetListFragment.isAdded());
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        idle();
        assertTrue(StatisticsPagerAdapter.yearListFragment.isAdded());
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(0, false);
        idle();

        assertEquals(2, page.viewModel.sheets.getValue().size());
        // Sheets lie on the chart's x axis in time order, so x = 1 is the later of the two sheets.
        assertEquals(1f, page.binding.chart.getHighlighted()[0].getX(), 0f);
        assertEquals("400", page.binding.txtScore.getText().toString());
        assertTrue(page.binding.txtDate.getText().toString().contains("2024"));
        assertEquals("30 " + activity.getString(R.string.minutes), page.binding.txtSheetDuration.getText().toString());
        // PUBLISHED is shown with ic_in_leaderboard. The other test shows NOT_PUBLISHED with
        // ic_not_in_leaderboard.
        assertEquals(R.drawable.ic_in_leaderboard, shadowOf(page.binding.imgLeaderboardStatus.getDrawable()).getCreatedFromResId());
        StatisticTileBinding singles = page.binding.statisticTiles.statisticTile1;
        // "50" is the per-game score from storeSheet, 400 / 8.
        assertEquals("50", singles.valueText.getText().toString());
        // 22.22 is 2 of 9 as a percentage and 66.67 below is 2 of 3, both from the latest sheet's
        // hits 1, 0, 1.
        assertEquals(UiUtils.formatTwoDecimals(22.22) + " %", singles.percentageText.getText().toString());
        assertEquals(UiUtils.formatTwoDecimals(3.57) + " Ø", page.binding.statisticTiles.statisticTile2.percentageText.getText().toString());
        assertEquals(UiUtils.formatTwoDecimals(66.67) + " %", page.binding.statisticTiles.statisticTile8.percentageText.getText().toString());
    }

    /**
     * Picking the first point must swap every field on the page to the earlier sheet, including
     * the leaderboard icon.
     */
    @Test
    public void tappingAnotherSheetOnTheChartShowsIt() {
        storeSheet(Instant.parse("2024-03-01T10:00:00Z"), 300, LeaderboardStatus.NOT_PUBLISHED, 0, 0, 3);
        storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, LeaderboardStatus.PUBLISHED, 3, 1, 2);
        StatisticsFragment page = openStatistics();
        // callListeners is true, so the chart's selection listener runs just as it would for a
        // tap. x = 0 selects the earlier sheet.
        page.binding.chart.highlightValue(new Highlight(0f, 300f, 0), true);
        idle();
        assertEquals("300", page.binding.txtScore.getText().toString());
        assertEquals(R.drawable.ic_not_in_leaderboard, shadowOf(page.binding.imgLeaderboardStatus.getDrawable()).getCreatedFromResId());
        // 33.33 is 3 of 9, from the earlier sheet's hits 0, 0, 3.
        assertEquals(UiUtils.formatTwoDecimals(33.33) + " %", page.binding.statisticTiles.statisticTile1.percentageText.getText().toString());
    }

    /**
     * Runs in landscape, where this test expects tile 7 to open expandableLayout4.
     */
    @Test
    @Config(qualifiers = "land")
    public void tileExpandsToItsTargetRows() {
        storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, LeaderboardStatus.PUBLISHED, 3, 1, 2);
        StatisticsFragment page = openStatistics();
        page.binding.statisticTiles.statisticTile7.cardRoot.performClick();
        idle();
        assertEquals(View.VISIBLE, page.binding.statisticTiles.expandableLayout4.rootLayout.getVisibility());
        // Three rows, one per visit target stored by storeSheet (20, 19, 18).
        assertEquals(3, page.binding.statisticTiles.expandableLayout4.recyclerView.getAdapter().getItemCount());
        page.binding.statisticTiles.statisticTile7.cardRoot.performClick();
        // No idle() after the second click, so the collapse must take effect inside the click
        // handler itself.
        assertEquals(View.GONE, page.binding.statisticTiles.expandableLayout4.rootLayout.getVisibility());
    }

    /**
     * The shown sheet is the latest one, so the first delete removes the second sheet and moves
     * the selection to the remaining one at x = 0.
     */
    @Test
    public void deleteAsksThenRemovesTheSheet() {
        long first = storeSheet(Instant.parse("2024-03-01T10:00:00Z"), 300, LeaderboardStatus.PUBLISHED, 1);
        long second = storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, LeaderboardStatus.PUBLISHED, 3);
        StatisticsFragment page = openStatistics();
        page.binding.btnDeleteSheet.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete only happens after the dialog's positive button is pressed. The click merely
        // opens the dialog.
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        idle();
        AppDatabase db = AppDatabase.getInstance(context);
        assertNull(db.trainingSheetDao().findById(second));
        assertNotNull(db.trainingSheetDao().findById(first));
        assertEquals(1, page.viewModel.sheets.getValue().size());
        assertEquals(0f, page.binding.chart.getHighlighted()[0].getX(), 0f);
        assertEquals("300", page.binding.txtScore.getText().toString());

        // Deleting the last sheet leaves nothing to chart, so the chart is hidden and the
        // empty-state text is shown instead.
        page.binding.btnDeleteSheet.performClick();
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        idle();
        assertNull(db.trainingSheetDao().findById(first));
        assertEquals(View.GONE, page.binding.chart.getVisibility());
        assertEquals(View.VISIBLE, page.binding.txtSheetTime.getVisibility());
        assertEquals(context.getString(R.string.no_training_sheets), page.binding.txtSheetTime.getText().toString());
    }

    /**
     * The sheet carries NOT_PUBLISHED_MISSING_PERMISSION, and tapping the sheet time info opens
     * the tooltip balloon with an upload button.
     */
    @Test
    public void leaderboardBalloonRetriesTheUpload() {
        long id = storeSheet(Instant.now(), 400, LeaderboardStatus.NOT_PUBLISHED_MISSING_PERMISSION, 3, 1, 2);
        StatisticsFragment page = openStatistics();
        page.binding.containerSheetTimeInfo.performClick();
        idle();
        assertTrue(page.activity.tooltipBalloon.isShowing());
        View retry = page.activity.tooltipBalloon.getContentView().findViewById(R.id.btn_upload_to_leaderboard);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The global visible rect must cover the button's full width, which checks that the retry
        // button is not clipped by the balloon.
        assertTrue(retry.getGlobalVisibleRect(shown) && shown.width() == retry.getWidth());
        retry.performClick();
        idle();
        // With no sign-in performed in this test, the retry ends with the status
        // NOT_PUBLISHED_NO_LOGIN.
        assertEquals(LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN, AppDatabase.getInstance(context).trainingSheetDao().findById(id).leaderboardStatus);
        // The retry must not drop the sheet's results: all 8 games are still attached afterwards.
        assertEquals(8, AppDatabase.getInstance(context).sheetWithResultsDao().getSheetWithResults(id).gameResults.size());
    }

    @Test
    public void reviewPreparedByFinishingIsLaunchedAndCleared() {
        storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, LeaderboardStatus.PUBLISHED, 3);
        // The manager is stored in the static field before the Statistics tab opens.
        UiUtils.reviewManager = (d.e.b.d.a.e.f_2) ReviewManagerFactory.create(context);
        UiUtils.reviewManager.requestReviewFlow().addOnCompleteListener(ReviewInfoListener.INSTANCE);
        // The listener fills reviewInfo during addOnCompleteListener here, so it is already set
        // before the activity starts.
        assertNotNull(UiUtils.reviewInfo);
        openStatistics();
        // Opening the tab uses the prepared review and then clears both static fields, so the
        // prompt can only be launched once.
        assertNull(UiUtils.reviewManager);
        assertNull(UiUtils.reviewInfo);
        // A stored value above the default 0 shows that the time of the prompt was recorded.
        assertTrue(context.getSharedPreferences("appSharedPreferences", 0).getLong("settingKeyNewPlayStoreRatingPopupShownDate", 0) > 0);
    }
}
