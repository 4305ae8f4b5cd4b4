/*
 * Runs the finishing drill: a fixed series of checkout codes is shown one at a time, and the
 * player answers each with yes or no. Each answer is stored as a Visit row for the game, and
 * checkoutIndex counts the stored answers, so reopening the activity resumes at the next code.
 * After each answer the results table is rebuilt and the next code is animated in. After the last
 * code the summed hits are saved as the game score, an interstitial ad is shown and the activity
 * closes. On start it may also ask the Play review API for a rating flow, depending on the
 * finished-game count and when that popup last appeared.
 */
package de.lanreno.darttraining.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import balloon.UiUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.AdManager;
import app.billing.Theme;
import app.billing.LabelFactory;
import app.billing.ResultRecorder;
import app.billing.ReviewInfoListener;
import app.database.GameResultDao;
import app.database.VisitDao;
import app.games.helpers.FinishingButton0Listener;
import app.games.helpers.FinishingButton1Listener;
import app.games.helpers.FinishingHitIndexMapper;
import app.games.helpers.FinishingInfoListener;
import app.games.helpers.FinishingUndoListener;
import app.games.helpers.FinishingVisitRowConsumer;
import app.games.helpers.ScoreTimesSixFunction;
import app.games.helpers.ScrollToEndRunnable;
import app.games.helpers.VisitHitsExtractor;
import app.results.Visit;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Game to train finishing. For each number shown the player answers with yes or no.
 */
public class FinishingActivity extends AppCompatActivity {

    /**
     * Fixed sequence of 21 codes; position in this list is the order in which they are asked.
     */
    public static final List<String> CHECKOUT_CODES = Arrays.asList("41", "52", "63", "74",
            "45", "56", "67", "78",
            "49", "50", "61", "72",
            "43", "54", "65", "76",
            "47", "58", "69", "70", "80");
    /**
     * Number of answers stored so far, which is also the position of the code now on screen: 0
     * means the first code, 21 means all are answered.
     */
    public int checkoutIndex = 0;
    public TextView checkoutText;
    public ImageButton undoButton;
    public Button noButton;
    public Button yesButton;
    public View resultsTable;
    public TableRow resultsRow;
    public TableRow resultsHeadlineRow;
    public LabelFactory resultCellFactory;
    public VisitDao throwDao;
    public ResultRecorder gameResultSaver;
    public long gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set color scheme
        Resources.Theme theme = getTheme();
        String colorScheme = getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE)
                .getString("settingKeyColorScheme", "");
        theme.applyStyle((colorScheme.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorScheme)).styleRes, true);
        super.onCreate(savedInstanceState);

        // activate layout
        setContentView(R.layout.activity_finishing);

        // setup toolbar with navigation icons
        Toolbar toolbar = findViewById(R.id.toolbar_finishing_include);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.game_name_finishing));

        checkoutText = findViewById(R.id.txt_finishing_nr_to_finish);

        resultsTable = findViewById(R.id.tbl_finishing_results);
        resultsRow = findViewById(R.id.tblrow_finishing_results);
        resultsHeadlineRow = findViewById(R.id.tblrow_finishing_results_headline);

        int textColor = ContextCompat.getColor(this, R.color.white);
        float textSize = getResources().getDimension(R.dimen.text_size_result_table);
        resultCellFactory = new LabelFactory(this, textColor, textSize);

        // create repository for results
        AppDatabase db = AppDatabase.getInstance(this);
        throwDao = db.visitDao();
        // Long.MAX_VALUE marks a missing extra, which stops the activity with an exception.
        long gameId = getIntent().getLongExtra("gameId", Long.MAX_VALUE);
        if (gameId == Long.MAX_VALUE) {
            throw new RuntimeException("Missing parameter PARAM_GAME_ID");
        }
        this.gameId = gameId;

        GameResultDao gameResultDao = db.gameResultDao();
        this.gameResultSaver = new ResultRecorder(gameResultDao);

        yesButton = findViewById(R.id.btn_finishing_yes);
        yesButton.setOnClickListener(new FinishingButton1Listener(this));

        noButton = findViewById(R.id.btn_finishing_no);
        noButton.setOnClickListener(new FinishingButton0Listener(this));

        undoButton = findViewById(R.id.btn_toolbar_undo);
        undoButton.setOnClickListener(new FinishingUndoListener(this));

        ImageButton infoButton = findViewById(R.id.btn_toolbar_info);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(new FinishingInfoListener(this));

        // restore game state, if app was closed accidentally
        List<Visit> throwsAlreadyDone = throwDao.visitsForGame(this.gameId);
        // Resumes the game: with 3 stored visits, the index becomes 3 and the fourth code is
        // shown.
        checkoutIndex = throwsAlreadyDone.size();

        // showResults always makes the table visible, so the visibility set below must come after
        // it to hide the table when no visits exist.
        showResults();
        updateProgressText();

        // Undo is only ever turned on here, never hidden: it stays at its layout default when the
        // game is new.
        int visibility = throwsAlreadyDone.isEmpty() ? View.INVISIBLE : View.VISIBLE;
        if (visibility == View.VISIBLE) {
            undoButton.setVisibility(View.VISIBLE);
        }
        resultsTable.setVisibility(visibility);
        checkoutText.setText(CHECKOUT_CODES.get(checkoutIndex));

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AdManager.showBannerAd(adContainerView, this);

        Long gameCount = AppDatabase.getInstance(this).trainingSheetDao().countFinished();
        // countFinished may return null, which counts as fewer than 5 games.
        boolean atLeast5Games = gameCount != null && gameCount >= 5;
        SharedPreferences sharedPreferences = getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        // A stored value of 0 means the rating popup has never been recorded as shown.
        long lastDate = sharedPreferences.getLong("settingKeyNewPlayStoreRatingPopupShownDate", 0L);

        // 672 hours are 28 days. With no stored date the test compares now minus 9999 hours with
        // now minus 672 hours, which is always true. With a date 30 days old (720 hours), it is
        // also true; with one 10 days old it is false.
        boolean atLeast4WeeksAgo = lastDate == 0L ? Instant.now().minus(9999, ChronoUnit.HOURS ).isBefore(Instant.now().minus(672, ChronoUnit.HOURS)) : Instant.ofEpochMilli(lastDate).isBefore(Instant.now().minus(672, ChronoUnit.HOURS));

        if (atLeast5Games && atLeast4WeeksAgo) {
            // Falls back to the activity itself when no application context is available.
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            ReviewManager manager = ReviewManagerFactory.create(context);
            // The manager is kept in a static field of UiUtils, beyond the lifetime of this
            // method.
            UiUtils.reviewManager = (d.e.b.d.a.e.f_2) manager;

            Task<ReviewInfo> request = manager.requestReviewFlow();
            // The review request runs asynchronously; ReviewInfoListener.INSTANCE receives its
            // completion.
            request.addOnCompleteListener(ReviewInfoListener.INSTANCE);
        }
    }

    /**
     * Animate a change of the finish code.
     */
    public final void animateToNextCheckout(int animationOut, int animationIn) {
        // The out animation starts at once; after the 100 ms timer, onFinish shows the code at
        // checkoutIndex, plays the in animation and re-enables the answer buttons. checkoutIndex
        // must already point at the next code when this is called.
        this.checkoutText.startAnimation(AnimationUtils.loadAnimation(this, animationOut));

        new CountDownTimer(100, 100) {
            public void onFinish() {
                FinishingActivity.this.checkoutText.setText(FinishingActivity.CHECKOUT_CODES.get(FinishingActivity.this.checkoutIndex));
                FinishingActivity.this.checkoutText.startAnimation(AnimationUtils.loadAnimation(FinishingActivity.this, animationIn));
                FinishingActivity.this.noButton.setEnabled(true);
                FinishingActivity.this.yesButton.setEnabled(true);
            }

            public void onTick(long millisUntilFinished) {
                // nothing to do here
            }
        }.start();
    }

    /**
     * Show game state as text on top of the screen.
     */
    public final void updateProgressText() {
        // After the last answer the index equals the list size and the text is left alone.
        // Otherwise it is 1-based: index 0 shows "1 / 21".
        if (checkoutIndex < CHECKOUT_CODES.size()) {
            TextView countText = findViewById(R.id.txt_finish_nr_of_total_number);
            String text = String.format("%s / %s", checkoutIndex + 1, CHECKOUT_CODES.size());
            countText.setText(text);
        }
    }

    /**
     * Load results table.
     */
    public final void showResults() {
        resultsTable.setVisibility(View.VISIBLE);
        // The table is rebuilt from scratch on each call, so both rows are cleared before the
        // label cells and one cell pair per stored visit are added.
        resultsHeadlineRow.removeAllViews();
        resultsRow.removeAllViews();

        resultsHeadlineRow.addView(resultCellFactory.createBoldCenteredLabel(getString(R.string.name_darts_finish)));
        resultsRow.addView(resultCellFactory.createBoldCenteredLabel(getString(R.string.abbreviation_darts_checkout)));

        List<Visit> results = throwDao.visitsForGame(gameId);
        results.stream()
                .sorted(Comparator.comparing(FinishingHitIndexMapper.INSTANCE))
                .collect(Collectors.toList())
                .forEach(new FinishingVisitRowConsumer(this));
        final HorizontalScrollView tableScroll = findViewById(R.id.scroll_finishing_result);
        // Posting the scroll delays it until the new cells have been laid out, so it can reach the
        // far end.
        tableScroll.post(new ScrollToEndRunnable(tableScroll));
    }

    public final void recordCheckoutAnswer(int answer) {
        // Both buttons stay disabled until the animation's onFinish re-enables them, so a second
        // tap cannot store a second answer for the same code.
        noButton.setEnabled(false);
        yesButton.setEnabled(false);

        Visit result = new Visit(gameId, CHECKOUT_CODES.get(checkoutIndex), answer, Instant.now());
        throwDao.insert(result);
        undoButton.setVisibility(View.VISIBLE);

        // Incremented before the animation starts, because onFinish reads checkoutIndex to pick
        // the next code.
        checkoutIndex++;
        if (checkoutIndex < CHECKOUT_CODES.size()) {
            animateToNextCheckout(R.anim.fly_out_to_left, R.anim.fly_in_from_right);
        } else {
            yesButton.setEnabled(false);
            noButton.setEnabled(false);

            // The score is the sum of hits over all stored visits, passed through
            // ScoreTimesSixFunction; with no visits the reduce is empty and null is saved.
            gameResultSaver.saveScore(gameId,
                    throwDao.visitsForGame(gameId).stream()
                            .map(VisitHitsExtractor.INSTANCE)
                            .reduce(Integer::sum)
                            .map(ScoreTimesSixFunction.INSTANCE)
                            .orElse(null));

            AdManager.showInterstitialAd(this);
            // finish does not return from this method, so the lines below still run after the last
            // answer.
            finish();
        }

        // When the index reaches 20, only the last code is left, so the interstitial is loaded one
        // answer before showInterstitialAd needs it.
        if (checkoutIndex == CHECKOUT_CODES.size() - 1) {
            AdManager.loadInterstitialAd(this);
        }

        showResults();
        updateProgressText();
    }
}
