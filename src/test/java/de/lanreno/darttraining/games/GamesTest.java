/*
 * Robolectric tests that play the three drills end to end. Each test marks earlier games of the
 * current training sheet as finished in the database, then opens MainActivity and expands the
 * current card. It launches the game from the intent the card's play button starts and clicks
 * through it on the main looper. Results are read back from AppDatabase, dialogs and the ad
 * container. The database, interstitial and review state sit in static fields, so reset() clears
 * them after each test, while the helpers within one test share one database. finishGamesBefore
 * must run before playCurrentCard so that the current card is the wanted game.
 */
package de.lanreno.darttraining.games;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import app.billing.AdManager;
import app.billing.GameType;
import app.results.GameResult;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import balloon.UiUtils;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The three drills, started from the training sheet's current card as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /**
     * Clears the static state the app keeps across activities, so one test's database,
     * interstitial and review objects cannot leak into the next test.
     */
    @After
    public void reset() {
        AppDatabase.INSTANCE = null;
        AdManager.interstitialAd = null;
        UiUtils.reviewInfo = null;
        UiUtils.reviewManager = null;
    }

    private AppDatabase db() {
        return AppDatabase.getInstance(context);
    }

    /**
     * Runs main-looper tasks posted up to one second ahead, so posted and briefly delayed work
     * finishes before the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sets a non-EEA debug geography with personalized consent; after this the games show a banner
     * and an interstitial to a non-premium user.
     */
    private void showAds() {
        ConsentInformation consent = ConsentInformation.getInstance(context);
        consent.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    /**
     * RecyclerView only creates holders during layout, so the list is scrolled to the position and
     * laid out at a fixed 1080x1920 size. Without this, findViewHolderForAdapterPosition would
     * return null.
     */
    private ResultAdapter.CardViewHolder card(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        return (ResultAdapter.CardViewHolder) cards.findViewHolderForAdapterPosition(position);
    }

    /** Opens the Play tab, expands the current card and taps its play button; gives the intent it starts. */
    private Intent playCurrentCard() {
        // The activity is kept in main so that shadowOf(main) reads the intents of the screen that
        // started the game.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView cards = main.findViewById(R.id.list_training_sheet_cards);
        int current = ((ResultAdapter) cards.getAdapter()).currentIndex;
        card(cards, current).cardView.performClick();
        idle();
        // The holder is fetched again after the click and idle() so it reflects the expanded card,
        // where the play button must be visible.
        ResultAdapter.CardViewHolder holder = card(cards, current);
        assertEquals(View.VISIBLE, holder.playButton.getVisibility());
        holder.playButton.performClick();
        // Gives the game's intent without running the game; callers build the activity from it,
        // and it carries extras such as gameId.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Marks the sheet's games before the given type finished, as if they had been played. */
    private void finishGamesBefore(GameType type) {
        // Starting the main screen first lets the app's startup run before the current sheet id is
        // read from shared preferences; -1 is the fallback when no id is stored.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        long sheetId = context.getSharedPreferences("appSharedPreferences", 0).getLong("settingKeyCurrentSheetId", -1);
        for (GameResult result : db().sheetWithResultsDao().getSheetWithResults(sheetId).listGameResults()) {
            // "Before" means a smaller GameType id. Each such game gets score 10, and the scoring
            // test's sheet total relies on that value.
            if (result.gameType.id < type.id) {
                result.isFinished = true;
                result.score = 10;
                db().gameResultDao().insert(result);
            }
        }
    }

    /**
     * Fails unless the latest dialog is showing. Its text is gathered from the whole decor view,
     * and the dialog is then dismissed so the next check starts from a closed dialog.
     */
    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        dialog.dismiss();
        return text.toString();
    }

    /**
     * Depth-first walk that appends each TextView's text on its own line. Buttons are TextViews
     * and are included; other leaf views add nothing.
     */
    private void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * A banner counts as shown when anything has been added to the ad container.
     */
    private boolean bannerShown(Activity game) {
        return ((FrameLayout) game.findViewById(R.id.ad_view_container)).getChildCount() > 0;
    }

    /**
     * Asserts that the result is finished before returning its score, so a game that did not end
     * fails here instead of giving a misleading number.
     */
    private int score(long gameId) {
        GameResult result = db().gameResultDao().findById(gameId);
        assertTrue(result.isFinished);
        return result.score;
    }

    /**
     * Each click is followed by idle() so the game's reaction, including its database writes,
     * lands before the next click.
     */
    private void clickTimes(Activity game, int id, int times) {
        for (int i = 0; i < times; i++) {
            game.findViewById(id).performClick();
            idle();
        }
    }

    @Test
    public void scoringRunsFourteenVisitsAndSavesTheTotal() {
        showAds();
        finishGamesBefore(GameType.GAME_SCORING_18);
        Intent intent = playCurrentCard();
        assertEquals("18", intent.getStringExtra("scoringTargetNumber"));
        ScoringActivity game = Robolectric.buildActivity(ScoringActivity.class, intent).setup().get();
        assertTrue(bannerShown(game));
        game.findViewById(R.id.btn_toolbar_info).performClick();
        assertTrue(dialogText().contains(game.getString(R.string.explanation_game_scoring_18)));

        // Fourteen visits scored by the digit pressed: 0+1+...+9 = 45, plus 9+3+2+1 = 15, gives
        // the 60 checked below.
        int[] digits = {R.id.btn_scoring_nr_0, R.id.btn_scoring_nr_1, R.id.btn_scoring_nr_2, R.id.btn_scoring_nr_3,
                R.id.btn_scoring_nr_4, R.id.btn_scoring_nr_5, R.id.btn_scoring_nr_6, R.id.btn_scoring_nr_7,
                R.id.btn_scoring_nr_8, R.id.btn_scoring_nr_9, R.id.btn_scoring_nr_9, R.id.btn_scoring_nr_3,
                R.id.btn_scoring_nr_2, R.id.btn_scoring_nr_1};
        // Only 13 visits are entered here, so the game can be checked as still running before the
        // last one.
        for (int i = 0; i < 13; i++) {
            clickTimes(game, digits[i], 1);
        }
        // Captured before the final visit so the show count is read from the object the game held,
        // whatever the static field holds afterwards.
        d.e.b.b.a.w.a_2 interstitial = AdManager.interstitialAd;
        assertFalse(game.isFinishing());
        clickTimes(game, digits[13], 1);
        assertTrue(game.isFinishing());
        assertEquals(60, score(game.gameId));
        assertEquals(1, interstitial.timesShown);

        // back on the sheet the score counts and the next card is current
        MainActivity sheet = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The earlier game(s) scored 10 in finishGamesBefore, so 10 + 60 = 70. The finished
        // scoring game moves the current card on to index 2.
        assertEquals("70", ((TextView) sheet.findViewById(R.id.txt_result_total)).getText().toString());
        assertEquals(2, ((ResultAdapter) ((RecyclerView) sheet.findViewById(R.id.list_training_sheet_cards)).getAdapter()).currentIndex);
    }

    /**
     * Indexed by hit count, so HIT_BUTTONS[i % 4] cycles through 0, 1, 2 and 3 hits.
     */
    private static final int[] HIT_BUTTONS = {R.id.btn_hittarget_no_hit, R.id.btn_hittarget_one_hit,
            R.id.btn_hittarget_two_hits, R.id.btn_hittarget_three_hits};

    /** Throws 0, 1, 2, 3, 0, ... hits at each number until the game ends; checks the labels stored. */
    private void playHitOneTarget(Intent intent, int numbers, String first, String last) {
        HitOneTargetActivity game = Robolectric.buildActivity(HitOneTargetActivity.class, intent).setup().get();
        assertFalse(bannerShown(game));
        assertEquals(first, game.numberToThrowText.getText().toString());
        // The game must still be running before every number and must end after exactly that many
        // visits.
        for (int i = 0; i < numbers; i++) {
            assertFalse(game.isFinishing());
            clickTimes(game, HIT_BUTTONS[i % 4], 1);
        }
        assertTrue(game.isFinishing());
        // One visit is stored per number; the first and last targets check the order in which the
        // game walks the board.
        List<Visit> visits = db().visitDao().visitsForGame(game.gameId);
        assertEquals(numbers, visits.size());
        assertEquals(first, visits.get(0).target);
        assertEquals(last, visits.get(numbers - 1).target);
    }

    @Test
    public void hitOneTargetRunsInEachModeForAPremiumUser() {
        showAds();
        // Owning this SKU before any activity starts makes the user premium, so no banner or
        // interstitial is expected.
        d.b.a.a.d_2.ownedSkus(context).add("premium_membership");
        Intent singles = playCurrentCard();
        assertEquals("SINGLE", singles.getStringExtra("targetFieldType"));
        // This first instance only checks the help dialogs and is then finished; the drill itself
        // is played in a fresh activity built from the same intent.
        HitOneTargetActivity game = Robolectric.buildActivity(HitOneTargetActivity.class, singles).setup().get();
        assertEquals(View.VISIBLE, game.singleBullHelpButton.getVisibility());
        game.singleBullHelpButton.performClick();
        assertTrue(dialogText().contains(game.getString(R.string.explanation_single_bull)));
        game.findViewById(R.id.btn_toolbar_info).performClick();
        assertTrue(dialogText().contains(game.getString(R.string.game_name_single) + "-" + game.getString(R.string.hits)));
        game.finish();
        // Singles run from SB down to 1, which is 21 numbers, and 30 hits times 2 gives 60.
        playHitOneTarget(singles, 21, "SB", "1");
        long singlesId = singles.getLongExtra("gameId", -1);
        assertEquals(30 * 2, score(singlesId));

        finishGamesBefore(GameType.GAME_TRIPLES);
        Intent triples = playCurrentCard();
        // Triples run from T20 to T7, which is 14 numbers, and 19 hits times 3 gives 57.
        playHitOneTarget(triples, 14, "T20", "T7");
        assertEquals(19 * 3, score(triples.getLongExtra("gameId", -1)));
        // No finishGamesBefore here, because finishing triples made doubles the current card.
        Intent doubles = playCurrentCard();
        playHitOneTarget(doubles, 21, "BULL", "D1");
        assertEquals(30 * 2, score(doubles.getLongExtra("gameId", -1)));
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void finishingScoresSixPerYesAndPreparesTheReview() {
        showAds();
        // Five finished sheets are stored first; with them the finishing game prepares reviewInfo.
        for (int i = 0; i < 5; i++) {
            TrainingSheetInformation sheet = new TrainingSheetInformation(Instant.now(), 2);
            sheet.endDate = Instant.now();
            sheet.finalScore = 300;
            db().trainingSheetDao().insert(sheet);
        }
        finishGamesBefore(GameType.GAME_FINISHING);
        FinishingActivity game = Robolectric.buildActivity(FinishingActivity.class, playCurrentCard()).setup().get();
        idle();
        assertNotNull(UiUtils.reviewInfo);
        assertTrue(bannerShown(game));
        game.findViewById(R.id.btn_toolbar_info).performClick();
        assertTrue(dialogText().contains(game.getString(R.string.explanation_game_finishing)));
        // Twenty checkouts are answered in CHECKOUT_CODES order. Yes falls on i = 0, 3, 6, 9, 12,
        // 15 and 18, seven times, and the 21st answer is no, so the score is 7 × 6 = 42.
        for (int i = 0; i < 20; i++) {
            assertEquals(FinishingActivity.CHECKOUT_CODES.get(i), game.checkoutText.getText().toString());
            clickTimes(game, i % 3 == 0 ? R.id.btn_finishing_yes : R.id.btn_finishing_no, 1);
        }
        // Captured before the last answer, as in the scoring test.
        d.e.b.b.a.w.a_2 interstitial = AdManager.interstitialAd;
        clickTimes(game, R.id.btn_finishing_no, 1);
        assertTrue(game.isFinishing());
        assertEquals(7 * 6, score(game.gameId));
        assertEquals(1, interstitial.timesShown);
    }

    /** Leaves the game and opens it again with the same intent. */
    private <T extends Activity> T reopen(T game) {
        game.finish();
        return Robolectric.buildActivity((Class<T>) game.getClass(), game.getIntent()).setup().get();
    }

    /**
     * Lists the stored visits as target:hits separated by spaces; an empty string means no visits
     * are stored.
     */
    private String targets(long gameId) {
        StringBuilder text = new StringBuilder();
        for (Visit visit : db().visitDao().visitsForGame(gameId)) {
            text.append(visit.target).append(':').append(visit.hits).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void undoStepsBackAndReopeningResumesFromTheStoredVisits() {
        ScoringActivity scoring = Robolectric.buildActivity(ScoringActivity.class, playCurrentCardOf(GameType.GAME_SCORING_20)).setup().get();
        clickTimes(scoring, R.id.btn_scoring_nr_5, 1);
        clickTimes(scoring, R.id.btn_scoring_nr_6, 1);
        // After 5 and 6, one undo leaves only target 1 with 5, and the counter shows visit 2 of
        // 14.
        clickTimes(scoring, R.id.btn_toolbar_undo, 1);
        assertEquals("1:5", targets(scoring.gameId));
        assertEquals("2 / 14", ((TextView) scoring.findViewById(R.id.txt_scoring_visit)).getText().toString());
        // Reopening resumes at visit 2 from the stored visit alone.
        scoring = reopen(scoring);
        assertEquals("2 / 14", ((TextView) scoring.findViewById(R.id.txt_scoring_visit)).getText().toString());
        clickTimes(scoring, R.id.btn_scoring_nr_7, 1);
        assertEquals("1:5 2:7", targets(scoring.gameId));
        // Two undos remove both visits; with nothing left to undo, the button is hidden.
        clickTimes(scoring, R.id.btn_toolbar_undo, 2);
        assertEquals("", targets(scoring.gameId));
        assertEquals(View.GONE, scoring.undoButton.getVisibility());

        HitOneTargetActivity triples = Robolectric.buildActivity(HitOneTargetActivity.class, playCurrentCardOf(GameType.GAME_TRIPLES)).setup().get();
        // Two single hits store T20:1 and T19:1. Undo removes the second and returns to T19, and
        // three hits there advance to T18.
        clickTimes(triples, R.id.btn_hittarget_one_hit, 2);
        clickTimes(triples, R.id.btn_toolbar_undo, 1);
        assertEquals("T19", triples.numberToThrowText.getText().toString());
        clickTimes(triples, R.id.btn_hittarget_three_hits, 1);
        assertEquals("T20:1 T19:3", targets(triples.gameId));
        assertEquals("T18", triples.numberToThrowText.getText().toString());
        triples = reopen(triples);
        assertEquals("T18", triples.numberToThrowText.getText().toString());
        // Undoing both visits after the reopen goes back to T20 and hides undo.
        clickTimes(triples, R.id.btn_toolbar_undo, 2);
        assertEquals("", targets(triples.gameId));
        assertEquals("T20", triples.numberToThrowText.getText().toString());
        assertEquals(View.GONE, triples.undoButton.getVisibility());

        FinishingActivity finishing = Robolectric.buildActivity(FinishingActivity.class, playCurrentCardOf(GameType.GAME_FINISHING)).setup().get();
        // This test stores no finished sheets.
        assertNull("no review before 5 sheets", UiUtils.reviewManager);
        // Two yes answers store the first two checkouts. Undo keeps 41:1, so the reopened game
        // shows the second checkout, 52, and one more undo goes back to 41.
        clickTimes(finishing, R.id.btn_finishing_yes, 2);
        clickTimes(finishing, R.id.btn_toolbar_undo, 1);
        assertEquals("41:1", targets(finishing.gameId));
        finishing = reopen(finishing);
        assertEquals("52", finishing.checkoutText.getText().toString());
        clickTimes(finishing, R.id.btn_toolbar_undo, 1);
        assertEquals("", targets(finishing.gameId));
        assertEquals("41", finishing.checkoutText.getText().toString());
        assertEquals(View.GONE, finishing.undoButton.getVisibility());
    }

    /** The games before the given one finished, the intent its card starts. */
    private Intent playCurrentCardOf(GameType type) {
        finishGamesBefore(type);
        return playCurrentCard();
    }
}
