/*
 * Runs one scoring game of 14 visits on a single target number, storing each visit's points in the
 * database under the gameId passed in the intent. Each digit button hands its value to
 * recordThrow, which inserts a Visit, redraws the results table through showResults, and either
 * moves to the next visit or saves the total and finishes. On start the stored visits are read
 * back, so a reopened game resumes at the next visit. The numpad is disabled while a visit is
 * being recorded and re-enabled by refreshVisit.
 */
package de.lanreno.darttraining.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.AdManager;
import app.billing.LabelFactory;
import app.billing.ResultRecorder;
import app.billing.Theme;
import app.database.VisitDao;
import app.games.helpers.AddFiveClickListener;
import app.games.helpers.AddSevenClickListener;
import app.games.helpers.ScoreButton0Listener;
import app.games.helpers.ScoreButton1Listener;
import app.games.helpers.ScoreButton2Listener;
import app.games.helpers.ScoreButton3Listener;
import app.games.helpers.ScoreButton4Listener;
import app.games.helpers.ScoreButton6Listener;
import app.games.helpers.ScoreButton8Listener;
import app.games.helpers.ScoreButton9Listener;
import app.games.helpers.ScoringInfoListener;
import app.games.helpers.ScoringScrollRunnable;
import app.games.helpers.ScoringVisitRowConsumer;
import app.games.helpers.UndoScoreListener;
import app.games.helpers.VisitHitsExtractor;
import app.results.Visit;

import java.time.Instant;
import java.util.List;

public class ScoringActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * 1-based number of the visit being entered, from 1 to 14; onCreate derives it from the stored
     * visits so a reopened game continues where it stopped.
     */
    public int visitNumber = 1;

    /**
     * Set once from the intent; every query and insert is keyed by it.
     */
    public long gameId;

    public VisitDao throwDao;
    public ResultRecorder gameResultSaver;

    public TextView targetText;
    public View resultsTable;
    public ImageButton undoButton;
    public TableRow resultRow;
    public TableRow headlineRow;
    public LabelFactory resultCellFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The color scheme must be applied before super.onCreate and setContentView so the
        // inflated views use it; an empty stored value falls back to DEFAULT, while any other
        // value must match a Theme constant name or valueOf throws.
        SharedPreferences sharedPrefs = getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        String colorString = sharedPrefs.getString("settingKeyColorScheme", "");
        Theme theme = colorString.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorString);
        this.getTheme().applyStyle(theme.styleRes, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring);
        Toolbar toolbar = findViewById(R.id.toolbar_scoring_include);
        setSupportActionBar(toolbar);

        // find objects
        String targetNumber = getIntent().getStringExtra("scoringTargetNumber");
        // Long.MAX_VALUE marks an absent extra, so a launch without gameId stops at once with an
        // exception.
        long gameId = getIntent().getLongExtra("gameId", Long.MAX_VALUE);
        if (gameId == Long.MAX_VALUE) {
            throw new RuntimeException("Missing parameter PARAM_GAME_ID");
        }
        this.gameId = gameId;
        setTitle(getString(R.string.title_scoring_on_number) + " " + targetNumber);
        this.targetText = findViewById(R.id.txt_scoring_target);
        this.targetText.setText(targetNumber);
        this.resultsTable = findViewById(R.id.tbl_scoring_results);
        this.resultRow = findViewById(R.id.tblrow_scoring_results);
        this.headlineRow = findViewById(R.id.tblrow_scoring_results_headline);
        this.resultCellFactory = new LabelFactory(this, getColor(R.color.white),
                getResources().getDimension(R.dimen.text_size_result_table));

        // init database
        this.throwDao = AppDatabase.getInstance(this).visitDao();
        this.gameResultSaver = new ResultRecorder(AppDatabase.getInstance(this).gameResultDao());

        // connect listeners
        findViewById(R.id.btn_scoring_nr_0).setOnClickListener(new ScoreButton0Listener(this));
        findViewById(R.id.btn_scoring_nr_1).setOnClickListener(new ScoreButton1Listener(this));
        findViewById(R.id.btn_scoring_nr_2).setOnClickListener(new ScoreButton2Listener(this));
        findViewById(R.id.btn_scoring_nr_3).setOnClickListener(new ScoreButton3Listener(this));
        findViewById(R.id.btn_scoring_nr_4).setOnClickListener(new ScoreButton4Listener(this));
        findViewById(R.id.btn_scoring_nr_5).setOnClickListener(new AddFiveClickListener(this));
        findViewById(R.id.btn_scoring_nr_6).setOnClickListener(new ScoreButton6Listener(this));
        findViewById(R.id.btn_scoring_nr_7).setOnClickListener(new AddSevenClickListener(this));
        findViewById(R.id.btn_scoring_nr_8).setOnClickListener(new ScoreButton8Listener(this));
        findViewById(R.id.btn_scoring_nr_9).setOnClickListener(new ScoreButton9Listener(this));
        this.undoButton = findViewById(R.id.btn_toolbar_undo);
        this.undoButton.setOnClickListener(new UndoScoreListener(this));
        ImageButton infoButton = findViewById(R.id.btn_toolbar_info);
        infoButton.setVisibility(View.VISIBLE);
        // The extra is read as Object and unboxed, so it must have been put as an Integer.
        int infoPopupStringId = (int) this.getIntent().getExtras().get("infoPopupStringId");
        infoButton.setOnClickListener(new ScoringInfoListener(this, infoPopupStringId));

        // init table and restore data, if there are some
        refreshVisit();
        List<Visit> savedVisits = throwDao.visitsForGame(this.gameId);
        // Example: three visits already stored for this game give visitNumber 4, shown as 4 / 14.
        this.visitNumber = savedVisits.size() + 1;
        showResults();
        refreshVisit();
        // showResults always makes the table visible, so a game without visits hides it again
        // here; undo only appears when there is something to undo.
        if (!savedVisits.isEmpty()) {
            this.undoButton.setVisibility(View.VISIBLE);
            resultsTable.setVisibility(View.VISIBLE);
        } else {
            resultsTable.setVisibility(View.INVISIBLE);
        }

        // show ad
        AdManager.showBannerAd(findViewById(R.id.ad_view_container), this);
    }

    /**
     * Enables or disables all ten digit buttons together; recordThrow turns them off and
     * refreshVisit turns them back on.
     */
    public final void setNumpadEnabled(boolean active) {
        findViewById(R.id.btn_scoring_nr_0).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_1).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_2).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_3).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_4).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_5).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_6).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_7).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_8).setEnabled(active);
        findViewById(R.id.btn_scoring_nr_9).setEnabled(active);
    }

    @SuppressLint("StringFormatMatches")
    public final void refreshVisit() {
        ((TextView) findViewById(R.id.txt_scoring_visit))
                .setText(String.format("%s / %s", visitNumber, 14));
        setNumpadEnabled(true);
    }

    /**
     * Stores one visit's points under the current visit number, then either ends the game after
     * the 14th visit or advances to the next one; the table is rebuilt from the database either
     * way.
     */
    public final void recordThrow(int points) {
        // disable input while the throw is recorded
        setNumpadEnabled(false);

        // update database
        this.throwDao.insert(new Visit(this.gameId, String.valueOf(this.visitNumber), points,
                Instant.now()));

        // update UI
        this.undoButton.setVisibility(View.VISIBLE);
        this.targetText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulsate_once));
        // On the last visit the total is the sum of the values VisitHitsExtractor yields for every
        // stored visit, including the one just inserted; orElse(0) covers an empty list. The
        // numpad stays disabled on this path, since refreshVisit is not called, and the activity
        // finishes.
        if (this.visitNumber >= 14) {
            int totalScore = this.throwDao.visitsForGame(this.gameId)
                    .stream()
                    .map(VisitHitsExtractor.INSTANCE)
                    .reduce(Integer::sum).orElse(0);
            this.gameResultSaver.saveScore(this.gameId, totalScore);
            AdManager.showInterstitialAd(this);
            finish();
        } else {
            this.visitNumber++;
            refreshVisit();
        }
        // After recording visit 13 visitNumber becomes 14, so the interstitial is loaded one visit
        // before showInterstitialAd needs it; the condition also holds after visit 14, where
        // visitNumber is not incremented.
        if (this.visitNumber == 14) {
            AdManager.loadInterstitialAd(this);
        }
        showResults();
    }

    /**
     * Rebuilds both table rows from scratch: clearing first keeps repeated calls from appending
     * duplicate cells, then the header cells head the columns and ScoringVisitRowConsumer receives
     * each stored visit in the order visitsForGame returns them.
     */
    public final void showResults() {
        this.resultsTable.setVisibility(View.VISIBLE);
        this.headlineRow.removeAllViews();
        this.resultRow.removeAllViews();
        this.headlineRow.addView(
                this.resultCellFactory.createBoldCenteredLabel(getString(R.string.visit)));
        this.resultRow.addView(
                this.resultCellFactory.createBoldCenteredLabel(getString(R.string.hits)));
        List<Visit> allVisits = this.throwDao.visitsForGame(this.gameId);
        allVisits.forEach(new ScoringVisitRowConsumer(this));
        HorizontalScrollView scrollView = findViewById(R.id.scroll_scoring_result);
        // Scrolling is posted rather than run directly so it happens after the current UI work,
        // once the new cells are in the view.
        scrollView.post(new ScoringScrollRunnable(scrollView));
    }
}
