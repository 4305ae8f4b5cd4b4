/*
 * Robolectric tests of the main screen: expanding training sheet cards, starting and undoing
 * games, discarding a sheet, closing a fully played sheet and back navigation between tabs.
 * start() keeps the ActivityController so tests can pause and resume or recreate the activity.
 * That is how the screen is made to reload results written directly to the database by finish().
 * currentSheet looks up the sheet through the id stored in AppSettings at call time, so after a
 * sheet is discarded or closed it returns the new one.
 */
package de.lanreno.darttraining;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.GameType;
import app.billing.LeaderboardStatus;
import app.database.AppSettings;
import app.results.GameResult;
import app.results.GameResultAndVisits;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import app.training.sheet.TrainingSheetFragment;
import de.lanreno.darttraining.games.HitOneTargetActivity;
import de.lanreno.darttraining.repositories.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can drive lifecycle changes such as pause/resume or recreate on the same
     * activity.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void reset() {
        // Clears the static database instance so every test starts from a database without earlier
        // sheets.
        AppDatabase.INSTANCE = null;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first sheet and its cards finish loading before the activity is handed to the
        // test.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppDatabase db(MainActivity activity) {
        return AppDatabase.getInstance(activity);
    }

    private static TrainingSheet currentSheet(MainActivity activity) {
        // The current sheet id comes from AppSettings, so this reads whatever sheet the app treats
        // as current at this moment.
        return db(activity).sheetWithResultsDao().getSheetWithResults(new AppSettings(activity).getCurrentSheetId().get());
    }

    /** Finishes a game on the current sheet with a score and one visit per given hit count. */
    private static void finish(MainActivity activity, GameType type, int score, int... hits) {
        // Reuses the existing result row of the current sheet and writes it back with insert under
        // its existing id. No second row is created for the game.
        GameResult result = currentSheet(activity).findGameResult(type).gameResult;
        result.score = score;
        result.isFinished = true;
        result.timestamp = Instant.now();
        db(activity).gameResultDao().insert(result);
        for (int i = 0; i < hits.length; i++) {
            // Targets are "T0", "T1", and so on. Timestamps are i milliseconds apart, so the last
            // hit count given is also the latest visit, which is the one undo removes.
            db(activity).visitDao().insert(new Visit(result.id, "T" + i, hits[i], Instant.now().plusMillis(i)));
        }
    }

    private static View card(MainActivity activity, int position) {
        RecyclerView cards = activity.findViewById(R.id.list_training_sheet_cards);
        // Returns null for a position that is not laid out, so only positions already on screen
        // can be used.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tappedCardExpandsAndItsPlayButtonStartsTheGame() {
        MainActivity activity = start();
        View card = card(activity, 0);
        // The card is looked up again after each click instead of reusing the earlier view.
        card.findViewById(R.id.mtrl_card_training_sheet).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_result_card_expandable).getVisibility());
        TextView play = card(activity, 0).findViewById(R.id.txt_result_card_play_button);
        assertEquals(activity.getString(R.string.btn_play_game), play.getText().toString());
        play.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HitOneTargetActivity.class.getName(), started.getComponent().getClassName());
        // The singles game is expected to start with the SINGLE target type and BULLSEYE as its
        // first number.
        assertEquals("SINGLE", started.getStringExtra("targetFieldType"));
        assertEquals("BULLSEYE", started.getStringExtra("firstNumberToThrow"));
        assertEquals(currentSheet(activity).findGameResult(GameType.GAME_SINGLES).gameResult.id, started.getLongExtra("gameId", 0));
    }

    @Test
    public void undoOnTheLastFinishedCardResetsItAndDeletesItsLatestVisit() {
        MainActivity activity = start();
        // The visit with 3 hits is the later one, so undo is expected to remove it and keep the
        // visit with 2.
        finish(activity, GameType.GAME_SINGLES, 40, 2, 3);
        // Pausing and resuming makes the screen reload, so the result written directly to the
        // database shows on the card.
        controller.pause().resume();
        idle();
        card(activity, 0).findViewById(R.id.mtrl_card_training_sheet).performClick();
        TextView undo = card(activity, 0).findViewById(R.id.txt_result_card_play_button);
        // A finished card offers undo where an unfinished one offers play. The second card is
        // checked to confirm that.
        assertEquals(activity.getString(R.string.undo), undo.getText().toString());
        card(activity, 1).findViewById(R.id.mtrl_card_training_sheet).performClick();
        assertEquals(activity.getString(R.string.btn_play_game), ((TextView) card(activity, 1).findViewById(R.id.txt_result_card_play_button)).getText().toString());
        undo = card(activity, 0).findViewById(R.id.txt_result_card_play_button);
        // Undo marks the game unfinished, clears its score, removes only its latest visit and
        // starts the game again.
        undo.performClick();
        GameResultAndVisits singles = currentSheet(activity).findGameResult(GameType.GAME_SINGLES);
        assertFalse(singles.gameResult.isFinished);
        assertNull(singles.gameResult.score);
        assertEquals(1, singles.visits.size());
        assertEquals(2, singles.visits.get(0).hits);
        assertEquals(HitOneTargetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoButtonOpensTheTrainingSheetDialog() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_toolbar_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_message);
        assertEquals(activity.getString(R.string.explanation_training_sheet), message.getText().toString());
    }

    @Test
    public void discardAsksThenDeletesTheSheetWithResultsAndVisitsAndStartsANewOne() {
        MainActivity activity = start();
        long oldSheet = new AppSettings(activity).getCurrentSheetId().get();
        finish(activity, GameType.GAME_SINGLES, 40, 2);
        long gameId = currentSheet(activity).findGameResult(GameType.GAME_SINGLES).gameResult.id;
        controller.pause().resume();
        idle();
        View cancel = activity.findViewById(R.id.btn_toolbar_cancel_game);
        // The cancel button appears once a game on the sheet has a result. It is hidden on the
        // Statistics tab and shown again on the Play tab.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_statistics);
        idle();
        assertEquals(View.GONE, cancel.getVisibility());
        navigation.setSelectedItemId(R.id.navigation_play);
        idle();
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        clickDialogButton(dev.shreyaspatil.MaterialDialog.R.id.button_positive);
        // Discarding removes the sheet together with its game results and their visits.
        assertNull(db(activity).trainingSheetDao().findById(oldSheet));
        assertNull(db(activity).gameResultDao().findById(gameId));
        assertTrue(db(activity).visitDao().visitsForGame(gameId).isEmpty());
        long newSheet = new AppSettings(activity).getCurrentSheetId().get();
        assertNotEquals(oldSheet, newSheet);
        // The new sheet starts with a fresh result for each of the 8 game types, and the cancel
        // button is hidden again.
        assertEquals(8, currentSheet(activity).gameResults.size());
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void returningWithAllGamesFinishedClosesTheSheetAndStartsANewOne() {
        MainActivity activity = start();
        long oldSheet = new AppSettings(activity).getCurrentSheetId().get();
        TrainingSheetInformation started = db(activity).trainingSheetDao().findById(oldSheet);
        // The start is moved 1800 seconds back and saved before all eight games are finished with
        // 50 points each.
        started.startDate = Instant.now().minusSeconds(1800);
        db(activity).trainingSheetDao().insert(started);
        for (GameType type : GameType.values()) {
            finish(activity, type, 50, 1);
        }
        // Resuming the screen is what detects that every game is finished and closes the sheet.
        controller.pause().resume();
        idle();
        TrainingSheetInformation closed = db(activity).trainingSheetDao().findById(oldSheet);
        assertNotNull(closed.endDate);
        // 400 is 8 games × 50 points. With no sign-in, the sheet stays NOT_PUBLISHED_NO_LOGIN.
        assertEquals(400, (int) closed.finalScore);
        assertEquals(LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN, closed.leaderboardStatus);
        Pair<String, Bundle> logged = FirebaseAnalytics.getInstance(activity).getLoggedEvents().get(0);
        // The first logged analytics event must be "post_score", carrying the final score "400" as
        // a string.
        assertEquals("post_score 400", logged.first + " " + logged.second.getString("score"));
        assertNotEquals(oldSheet, (long) new AppSettings(activity).getCurrentSheetId().get());
        // After closing the sheet the screen switches to the Statistics tab, and a new current
        // sheet is already in place.
        assertEquals(R.id.navigation_statistics, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_toolbar_cancel_game).getVisibility());
    }

    @Test
    public void backReturnsToPlayThenLeavesAndTheTabSurvivesRecreation() {
        MainActivity activity = start();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_leaderboard);
        idle();
        // Back from another tab returns to the Play tab and its TrainingSheetFragment instead of
        // leaving the app.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.navigation_play, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TrainingSheetFragment);
        navigation.setSelectedItemId(R.id.navigation_statistics);
        idle();
        // The selected tab must survive recreation. Afterwards the first back goes to Play and
        // only the second one finishes the activity.
        MainActivity recreated = controller.recreate().get();
        idle();
        assertEquals(R.id.navigation_statistics, ((BottomNavigationView) recreated.findViewById(R.id.navigation)).getSelectedItemId());
        recreated.onBackPressed();
        idle();
        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }
}
