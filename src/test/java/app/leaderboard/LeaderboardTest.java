/*
 * Drives MainActivity under Robolectric through the leaderboard tab and the rule that decides
 * whether a closed sheet's score is published. Helpers sign in through ProfileActivity, answer the
 * games permission request, and finish the current sheet by editing its rows, then pausing and
 * resuming the activity. Each helper idles the main looper so the app reacts before assertions
 * run. The tests cover the signed-out balloon, opening the leaderboard once permitted, the help
 * dialog, the status saved for each closed sheet and the boundaries of the publication rules.
 */
package app.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.GameType;
import app.billing.LeaderboardStatus;
import app.database.AppSettings;
import app.results.GameResult;
import app.results.GameResultAndVisits;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read from resources once, so that show-leaderboard intents can be matched against it.
     */
    private final String leaderboardId = context.getString(R.string.leaderboard_id);

    @After
    public void close() {
        AppDatabase.INSTANCE = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void selectTab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        idle();
    }

    /** Signs in from the profile screen that the toolbar's profile image opens. */
    private static void signIn(MainActivity main) {
        main.findViewById(R.id.clickable_toolbar_profile_image).performClick();
        // Clicking the profile image starts ProfileActivity; the test builds that activity from
        // the started intent so it gets the same extras.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.btn_profile_login).performClick();
        Intent signIn = shadowOf(profile).getNextStartedActivity();
        // The sign-in intent is answered with RESULT_OK and a successful result, as if an account
        // had been picked.
        shadowOf(profile).receiveResult(signIn, Activity.RESULT_OK, SignInHubActivity.result(profile, signIn));
        idle();
    }

    /** Grants the permission the activity asked for with startActivityForResult. */
    private static void grant(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The request must target SignInHubActivity, so a request for any other screen fails here.
        assertEquals(SignInHubActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, SignInHubActivity.result(activity, request));
        idle();
    }

    private void assertLeaderboardOpened(MainActivity main) {
        // Each call consumes the next started intent, so every expected opening needs its own call
        // and its own started activity.
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(d.e.b.b.i.j.e_2.ACTION_SHOW_LEADERBOARD, shown.getAction());
        assertEquals(leaderboardId, shown.getStringExtra(d.e.b.b.i.j.e_2.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void signedOutTabShowsSignInBalloonThatBackDismisses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(main, R.id.navigation_leaderboard);
        assertEquals(main.getString(R.string.title_leaderboard), main.getSupportActionBar().getTitle());
        // Signed out, the leaderboard tab shows a tooltip balloon instead of opening anything.
        assertNotNull(main.tooltipBalloon);
        assertTrue(main.tooltipBalloon.isShowing());
        com.skydoves.balloon.Balloon balloon = main.tooltipBalloon;

        // Back closes the balloon, clears the field and starts no activity.
        main.onBackPressed();
        idle();
        assertNull(main.tooltipBalloon);
        assertFalse(balloon.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signedInTabAsksGamesPermissionThenOpensLeaderboardAndTrophyReopensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(main);
        selectTab(main, R.id.navigation_leaderboard);
        // Signed in, no balloon appears; the permission request comes first, and the leaderboard
        // opens only after it is granted.
        assertNull(main.tooltipBalloon);
        grant(main);
        assertLeaderboardOpened(main);

        // The trophy image starts the leaderboard a second time, giving a new intent to check.
        main.findViewById(R.id.img_leaderboard_trophy).performClick();
        idle();
        assertLeaderboardOpened(main);
    }

    @Test
    public void scoreNotVisibleOpensHelpDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(main, R.id.navigation_leaderboard);
        main.findViewById(R.id.btn_help_score_not_visible).performClick();
        idle();
        // The help dialog is taken as the latest dialog and identified by its title text.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.TextView title = dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_title);
        assertEquals(main.getString(R.string.question_score_not_visible), title.getText().toString());
    }

    /** Finishes every game of the current sheet (scores summing to total), started minutesAgo, then the Play tab resumes. */
    private TrainingSheetInformation closeSheet(ActivityController<MainActivity> controller, int total, int minutesAgo) {
        MainActivity main = controller.get();
        selectTab(main, R.id.navigation_play);
        AppDatabase db = AppDatabase.getInstance(main);
        // The current sheet id is read before any change, so it can be compared once the sheet
        // closes.
        long id = new AppSettings(main).getCurrentSheetId().get();
        TrainingSheet sheet = db.sheetWithResultsDao().getSheetWithResults(id);
        // Backdating the start sets the sheet's length, which the publication rules check.
        sheet.sheetInformation.startDate = Instant.now().minus(Duration.ofMinutes(minutesAgo));
        // The loaded rows are inserted again with their own ids; findById at the end reads the
        // stored status through the same id.
        db.trainingSheetDao().insert(sheet.sheetInformation);
        for (GameResultAndVisits result : sheet.gameResults) {
            // Each of the eight games gets total / 8, so 400 gives 50 each.
            result.gameResult.score = total / 8;
            result.gameResult.isFinished = true;
            db.gameResultDao().insert(result.gameResult);
        }
        // Pausing and resuming lets the activity see the finished games; the two asserts then
        // check that it switched to the statistics tab and started a new sheet.
        controller.pause().resume();
        idle();
        assertEquals(R.id.navigation_statistics, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertNotEquals(id, (long) new AppSettings(main).getCurrentSheetId().get());
        // The closed sheet is read back by its old id to get the status stored when it closed.
        return AppDatabase.getInstance(main).trainingSheetDao().findById(id);
    }

    @Test
    public void closingASheetPublishesItsScoreOnlyWhenAllowed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Fetched once; the last assert shows that scores sent later appear in this same list.
        List<Long> submitted = d.e.b.b.i.j.e_2.submittedScores(main, leaderboardId);

        // Each close adds one condition. Signed out gives NO_LOGIN, and signed in without
        // permission gives MISSING_PERMISSION. With permission, a 10-minute sheet is FAKE, being
        // under the twenty minutes that publicationRulesBoundaries shows as the limit.
        assertEquals(LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN, closeSheet(controller, 400, 30).leaderboardStatus);
        signIn(main);
        assertEquals(LeaderboardStatus.NOT_PUBLISHED_MISSING_PERMISSION, closeSheet(controller, 400, 30).leaderboardStatus);
        selectTab(main, R.id.navigation_leaderboard);
        grant(main);
        assertEquals(LeaderboardStatus.NOT_PUBLISHED_FAKE, closeSheet(controller, 400, 10).leaderboardStatus);
        // None of the three closes above sent a score.
        assertEquals(Collections.emptyList(), submitted);

        // A 30-minute sheet that meets every condition is published, and its final score of 400 is
        // sent once.
        TrainingSheetInformation published = closeSheet(controller, 400, 30);
        assertEquals(LeaderboardStatus.PUBLISHED, published.leaderboardStatus);
        assertEquals(400, (int) published.finalScore);
        assertEquals(Collections.singletonList(400L), submitted);
    }

    /** A sheet of 8 games scoring score, lasting duration, whose game of type quickType has quickVisits visits 3 s apart. */
    private static TrainingSheet sheet(int score, Duration duration, GameType quickType, int quickVisits) {
        TrainingSheetInformation info = new TrainingSheetInformation(Instant.ofEpochSecond(1_000_000), 2);
        info.endDate = info.startDate.plus(duration);
        info.finalScore = score;
        TrainingSheet sheet = new TrainingSheet();
        sheet.gameResults = new ArrayList<>();
        for (GameType type : GameType.values()) {
            GameResultAndVisits result = new GameResultAndVisits();
            // Every result uses sheet id 1; the sheet is only built in memory and is never stored.
            result.gameResult = new GameResult(1, type);
            result.visits = new ArrayList<>();
            // One slow visit, then the quick ones, each 3 s after the one before; stored out of order.
            int quick = type == quickType ? quickVisits : 0;
            // With quickVisits 14, the quick type gets 15 visits from 102 s down to 60 s after
            // start, plus the one at start; every other type gets one at 60 s and one at start.
            for (int i = quick; i >= 0; i--) {
                result.visits.add(new Visit(1, "20", 1, info.startDate.plusSeconds(60 + 3L * i)));
            }
            result.visits.add(new Visit(1, "20", 1, info.startDate));
            sheet.gameResults.add(result);
        }
        sheet.sheetInformation = info;
        return sheet;
    }

    @Test
    public void publicationRulesBoundaries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken from the running activity, so its sign-in check sees the real signed-out state.
        PublishStatusChecker checker = main.gameState.manager.statusResolver;
        // Passing the rules goes on to the sign-in check, which fails here: nobody is signed in.
        LeaderboardStatus passes = LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN;
        LeaderboardStatus fake = LeaderboardStatus.NOT_PUBLISHED_FAKE;
        Duration twenty = Duration.ofMinutes(20);
        // Twenty minutes allow a score of 700 but not 701, and 1 ms less than twenty minutes fails
        // even at 300.
        assertEquals(passes, checker.checkPublishStatus(sheet(700, twenty, GameType.GAME_SINGLES, 14)));
        assertEquals(fake, checker.checkPublishStatus(sheet(701, twenty, GameType.GAME_SINGLES, 0)));
        assertEquals(fake, checker.checkPublishStatus(sheet(300, twenty.minusMillis(1), GameType.GAME_SINGLES, 0)));
        // Fifteen quick visits fail for GAME_FINISHING, while 14 quick GAME_SINGLES visits and 40
        // quick GAME_DOUBLES or GAME_TRIPLES visits pass.
        assertEquals(fake, checker.checkPublishStatus(sheet(300, twenty, GameType.GAME_FINISHING, 15)));
        assertEquals(passes, checker.checkPublishStatus(sheet(300, twenty, GameType.GAME_DOUBLES, 40)));
        assertEquals(passes, checker.checkPublishStatus(sheet(300, twenty, GameType.GAME_TRIPLES, 40)));
    }
}
