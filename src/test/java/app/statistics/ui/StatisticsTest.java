package app.statistics.ui;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;

import app.billing.GameType;
import app.profile.UpgradePremiumFragment;
import app.results.GameResult;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import app.statistics2.StatisticsPagerAdapter;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        AppDatabase.INSTANCE = null;
    }

    /** A finished sheet of 8 finished games lasting 30 minutes; every game has visits at 20, 19, 18 with the given hits. */
    private long storeSheet(Instant end, int score, int... hits) {
        AppDatabase db = AppDatabase.getInstance(context);
        TrainingSheetInformation info = new TrainingSheetInformation(end.minusSeconds(1800), 2);
        info.endDate = end;
        info.finalScore = score;
        long sheetId = db.gameDao().insert(info);
        for (GameType type : GameType.values()) {
            GameResult result = new GameResult(sheetId, type);
            result.score = score / 8;
            result.isFinished = true;
            long gameId = db.sheetDao().insert(result);
            for (int i = 0; i < hits.length; i++) {
                db.statisticDao().insert(new Visit(gameId, String.valueOf(20 - i), hits[i], end.minusSeconds(60 - i)));
            }
        }
        return sheetId;
    }

    private MainActivity openStatistics() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_statistics);
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void statisticsTabShowsLatestSheet() {
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        storeSheet(Instant.parse("2024-03-01T10:00:00Z"), 300, 1, 0, 2);
        storeSheet(Instant.parse("2024-03-02T10:00:00Z"), 400, 3, 1, 2);
        MainActivity activity = openStatistics();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view_container).getVisibility());
        StatisticsFragment page = StatisticsPagerAdapter.overviewFragment;
        assertEquals(2, page.viewModel.sheets.d().size());
        assertEquals(1f, page.binding.chart.getHighlighted()[0].getX(), 0f);
        assertEquals("400", page.binding.txtScore.getText().toString());
    }
}
