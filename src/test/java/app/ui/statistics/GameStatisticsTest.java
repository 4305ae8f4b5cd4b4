/*
 * Robolectric tests of the per-game statistics pager, which is reached from a tile's detail link
 * on the Statistics tab. The helpers taken from MonthStatisticsTest store sheets and open the tab.
 * open() then selects a chart point where needed, expands the Triples or Scoring tile and follows
 * its headline link. Pages are read through static fields of two StatisticsPagerAdapter classes,
 * the one in app.statistics2 and the one in this package, and all of them are nulled together with
 * the database after each test so no fragment leaks between tests.
 */
package app.ui.statistics;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.highlight.Highlight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.GameType;
import app.profile.UpgradePremiumFragment;
import app.statistics.StatisticTilesBinding;
import app.statistics.chartlistener.MonthStatisticsFragment;
import app.stats.progress.StatisticsDetailFragment;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import static app.statistics.chartlistener.MonthStatisticsTest.idle;
import static app.statistics.chartlistener.MonthStatisticsTest.openStatistics;
import static app.statistics.chartlistener.MonthStatisticsTest.storeSheets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The per-game pager, opened from a tile's detail link on the Statistics tab. */
@RunWith(RobolectricTestRunner.class)
public class GameStatisticsTest {

    @After
    public void reset() {
        AppDatabase.INSTANCE = null;
        // Both adapters keep their pages in static fields, so each one is cleared here. A stale
        // fragment would otherwise answer the next test's assertions.
        app.statistics2.StatisticsPagerAdapter.sheetStatsFragment = app.statistics2.StatisticsPagerAdapter.yearStatsFragment = null;
        app.statistics2.StatisticsPagerAdapter.overviewFragment = null;
        StatisticsPagerAdapter.statisticsFragment = null;
        StatisticsPagerAdapter.detailFragment0 = StatisticsPagerAdapter.detailFragment1 = null;
        StatisticsPagerAdapter.premiumFragment = null;
    }

    /** Opens the given Statistics tab page, taps its first chart point and follows the Triples (or Scoring 18) tile's detail link. */
    private static void openTriples(boolean premium, int tabPage) {
        open(premium, tabPage, false);
    }

    /**
     * tabPage 0 is the sheet page, 1 the month page and 2 the year page. scoring chooses tile 2
     * with expandableLayout1 instead of tile 6 with expandableLayout3.
     */
    private static void open(boolean premium, int tabPage, boolean scoring) {
        storeSheets(RuntimeEnvironment.getApplication());
        openStatistics(premium, tabPage);
        StatisticTilesBinding tiles;
        // The sheet page already shows a selected sheet when it opens. The month and year pages
        // need a point picked before their tiles hold values.
        if (tabPage == 0) {
            tiles = app.statistics2.StatisticsPagerAdapter.overviewFragment.binding.statisticTiles;
        } else {
            MonthStatisticsFragment page = tabPage == 1 ? app.statistics2.StatisticsPagerAdapter.sheetStatsFragment
                    : app.statistics2.StatisticsPagerAdapter.yearStatsFragment;
            // callListeners is true so the page reacts as it would to a tap. x = 0 picks the first
            // point, and the y value of 500 is not used to select it.
            page.binding.chart.highlightValue(new Highlight(0, 500, 0), true);
            idle();
            tiles = page.binding.statisticTiles;
        }
        (scoring ? tiles.statisticTile2 : tiles.statisticTile6).cardRoot.performClick();
        (scoring ? tiles.expandableLayout1 : tiles.expandableLayout3).headlineText.performClick();
        // A single idle() after both clicks lets the detail pager open on the page that matches
        // tabPage.
        idle();
    }

    /**
     * Precondition: the view must sit inside a ViewPager2. Otherwise the walk reaches a null
     * parent and fails with a NullPointerException.
     */
    private static ViewPager2 pagerOf(View page) {
        View view = page;
        while (!(view instanceof ViewPager2)) {
            view = (View) view.getParent();
        }
        return (ViewPager2) view;
    }

    /**
     * Opens on the month page, then goes to the pager's sheet page, item 0, to check best, worst
     * and average and the quota of a tapped sheet.
     */
    @Test
    public void sheetPageShowsScoresAndTappedSheetQuota() {
        openTriples(true, 1);
        pagerOf(StatisticsPagerAdapter.detailFragment0.getView()).setCurrentItem(0, false);
        idle();
        StatisticsFragment page = StatisticsPagerAdapter.statisticsFragment;
        assertEquals(GameType.GAME_TRIPLES, page.game);
        assertNotNull(page.getView().getBackground());
        for (int id : new int[] {R.id.img_best, R.id.img_worst, R.id.img_btn_to_sheet}) assertNotNull(((ImageView) page.getView().findViewById(id)).getDrawable());
        // triples scored 45, 65 and 85 in the three sheets
        assertEquals(3, page.viewModel.chartData.getValue().entries.size());
        assertEquals("85", page.binding.txtBestResult.getText().toString());
        assertEquals("45", page.binding.txtWorstResult.getText().toString());
        // The average is (45 + 65 + 85) / 3 = 65.0.
        assertEquals("65.0", page.binding.txtAverageResult.getText().toString());
        // x = 1 is the second sheet, which scored 65.
        page.binding.chart.highlightValue(new Highlight(1, 65, 0), true);
        idle();
        assertEquals("65", page.binding.txtScore.getText().toString());
        assertEquals("Triples %", page.binding.txtHeadlineQuota.getText().toString());
        assertEquals("66.67 %", page.binding.txtQuota.getText().toString());
        assertEquals(3, page.viewModel.entries.getValue().size());
        assertEquals("{18=25, 19=17, 20=8}", page.viewModel.labels.getValue().toString());
        page.binding.layoutQuotaCard.performClick();
        // Clicking the quota card switches from the percentage to raw counts: 6 / 9 is the same
        // 66.67 %.
        assertEquals("6 / 9", page.binding.txtQuota.getText().toString());
    }

    @Test
    public void yearLinkOpensYearlyChartOfTheGame() {
        openTriples(true, 2);
        StatisticsDetailFragment page = StatisticsPagerAdapter.detailFragment1;
        // Following the link from the year tab opens the detail pager at item 2, the yearly chart.
        assertEquals(2, pagerOf(page.getView()).getCurrentItem());
        assertEquals(2, page.statisticsViewModel.getChartData().getValue().entries.size());
        assertEquals("2023", page.binding.txtMonth.getText().toString());
        assertEquals("55.0", page.binding.txtScore.getText().toString());
        assertEquals("66.67 %", page.binding.txtQuota.getText().toString());
        assertEquals("{18=25, 19=17, 20=8}", page.statisticsViewModel.getCounts().getValue().toString());
    }

    /**
     * Without premium, item 1 of the detail pager is the upgrade page, and item 2 shows the lock
     * icon in place of the zoom control.
     */
    @Test
    public void nonPremiumGetsUpgradePageAndLock() {
        openTriples(false, 0);
        ViewPager2 pager = pagerOf(StatisticsPagerAdapter.statisticsFragment.getView());
        pager.setCurrentItem(1, false);
        idle();
        assertTrue(StatisticsPagerAdapter.premiumFragment.isResumed());
        pager.setCurrentItem(2, false);
        idle();
        StatisticsDetailFragment page = StatisticsPagerAdapter.detailFragment1;
        assertEquals(View.VISIBLE, page.binding.imgLockPremium.getVisibility());
        assertNotNull(page.binding.imgLockPremium.getDrawable());
        assertEquals(View.GONE, page.binding.imgZoom.getVisibility());
    }

    @Test
    public void scoringGameShowsHitsPerVisitAndNoBars() {
        open(true, 1, true);
        StatisticsDetailFragment page = StatisticsPagerAdapter.detailFragment0;
        assertEquals(page.getString(de.lanreno.darttraining.R.string.no_details_for_scoring_games), page.binding.statisticTextNoDetailStatistics.getText().toString());
        assertEquals(View.GONE, page.binding.barChart.getVisibility());
        assertEquals("\u00D8 Hits per visit", page.binding.txtHeadlineQuota.getText().toString());
        // 2.00 hits per visit matches the raw "12 / 6" that the quota card shows after it is
        // clicked: 12 hits over 6 visits.
        assertEquals("2.00", page.binding.txtQuota.getText().toString());
        page.binding.layoutQuotaCard.performClick();
        assertEquals("12 / 6", page.binding.txtQuota.getText().toString());
    }
}
