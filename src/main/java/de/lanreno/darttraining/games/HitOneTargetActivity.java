/*
 * Runs the hit-one-target drill: the player works through a range of board numbers and records 0
 * to 3 hits with three darts for each. VisitState keeps the range, the visit DAO, the game id, the
 * mode and the number now shown. Each recorded answer becomes a Visit, the results table is
 * rebuilt, and the range moves on to the next number. When the range runs out, the summed hits are
 * scored through ScoreMultiplierFunction and saved, an interstitial ad is shown and the activity
 * closes. In SINGLE mode a game without visits also stamps a start date on the current training
 * sheet.
 */
package de.lanreno.darttraining.games;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.AdManager;
import app.billing.DartNumber;
import app.billing.DartRange;
import app.billing.GameMode;
import app.billing.LabelFactory;
import app.billing.ResultRecorder;
import app.database.AppSettings;
import app.database.GameResultDao;
import app.database.TrainingSheetDao;
import app.database.VisitDao;
import app.games.helpers.ExtractValueFunction;
import app.games.helpers.HitOneTargetButton0Listener;
import app.games.helpers.HitOneTargetButton1Listener;
import app.games.helpers.HitOneTargetButton2Listener;
import app.games.helpers.HitOneTargetButton3Listener;
import app.games.helpers.HitOneTargetNextListener;
import app.games.helpers.InfoPopupClickListener;
import app.games.helpers.MissingSheetIdSupplier;
import app.games.helpers.ResultCalculationSupplier;
import app.games.helpers.RightFlyInTimer;
import app.games.helpers.ScoreMultiplierFunction;
import app.games.helpers.ScrollToEndRunnable;
import app.games.helpers.SingleBullInfoClickListener;
import app.games.helpers.VisitHitsExtractor;
import app.games.helpers.VisitState;
import app.results.TrainingSheetInformation;
import app.results.Visit;

import java.time.Instant;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Game where the player tries to hit one specific number on dart board with 3
 * darts.
 */
public class HitOneTargetActivity extends AppCompatActivity {

    public static final int DEFAULT_HITS = 0;

    /**
     * Shared game state: settings is the DartRange, visitRepository and visitId store and read the
     * visits, and currentBoardNumber is the target on screen.
     */
    public VisitState presenter;

    public GameMode targetType;
    public TextView numberToThrowText;
    public View oneHitButton;
    public View twoHitsButton;
    public View threeHitsButton;
    public View noHitButton;
    public ImageButton undoButton;

    public DartNumber firstNumber;
    public ResultRecorder resultSaver;
    public LabelFactory resultCellFactory;
    public View resultsTable;
    public TableRow resultsRow;
    public TableRow resultsHeadlineRow;

    public View singleBullHelpButton;

    public long gameId;
    public AppSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set color scheme
        settings = new AppSettings(this);
        getTheme().applyStyle(settings.getColorScheme().styleRes, true);

        super.onCreate(savedInstanceState);

        // activate layout
        setContentView(R.layout.activity_hit_one_target);

        // setup toolbar with navigation icons
        Toolbar toolbar = findViewById(R.id.toolbar_hittarget_include);
        setSupportActionBar(toolbar);

        // initialize screen
        targetType = GameMode.valueOf(getIntent().getStringExtra("targetFieldType"));
        setTitle(getString(targetType.nameRes));

        TextView hitsText = findViewById(R.id.txt_hittarget_number_of_hits);
        hitsText.setText(getString(R.string.title_number_of_hits_with_3_darts));

        // First and last numbers bound the DartRange that next walks through.
        firstNumber = DartNumber.valueOf(getIntent().getStringExtra("firstNumberToThrow"));
        DartNumber lastNumber = DartNumber.valueOf(getIntent().getStringExtra("lastNumberToThrow"));

        // Long.MAX_VALUE marks a missing extra, which stops the activity with an exception.
        long gameId = getIntent().getLongExtra("gameId", Long.MAX_VALUE);
        if (gameId == Long.MAX_VALUE) {
            throw new RuntimeException("Missing parameter PARAM_GAME_ID");
        }
        this.gameId = gameId;

        DartRange gameDescription = new DartRange(firstNumber, lastNumber);

        VisitDao throwDao = AppDatabase.getInstance(this).visitDao();
        presenter = new VisitState(gameDescription, throwDao, this.gameId, this.targetType);

        this.numberToThrowText = findViewById(R.id.txt_hittarget_number_to_throw);

        this.singleBullHelpButton = findViewById(R.id.btn_help_description_singe_bull);
        singleBullHelpButton.setOnClickListener(new SingleBullInfoClickListener(this));

        // The starting target is read from VisitState after construction, not from firstNumber.
        DartNumber initialNumber = presenter.currentBoardNumber;
        this.showBullHelpIfNeeded(initialNumber);
        // The same labelFor text is stored as Visit.target in recordHits, so the table shows what
        // was on screen.
        numberToThrowText.setText(initialNumber.labelFor(this.targetType));

        resultsTable = findViewById(R.id.tbl_hittarget_results);
        resultsRow = findViewById(R.id.tblrow_hittarget_results);
        resultsHeadlineRow = findViewById(R.id.tblrow_hittarget_results_headline);

        int textColor = ContextCompat.getColor(this, R.color.white);
        float textSize = getResources().getDimension(R.dimen.text_size_result_table);
        resultCellFactory = new LabelFactory(this, textColor, textSize);

        // create repository for results
        GameResultDao gameResultDao = AppDatabase.getInstance(this).gameResultDao();
        resultSaver = new ResultRecorder(gameResultDao);

        noHitButton = findViewById(R.id.btn_hittarget_no_hit);
        noHitButton.setOnClickListener(new HitOneTargetButton0Listener(this));
        oneHitButton = findViewById(R.id.btn_hittarget_one_hit);
        oneHitButton.setOnClickListener(new HitOneTargetButton1Listener(this));
        twoHitsButton = findViewById(R.id.btn_hittarget_two_hits);
        twoHitsButton.setOnClickListener(new HitOneTargetButton2Listener(this));
        threeHitsButton = findViewById(R.id.btn_hittarget_three_hits);
        threeHitsButton.setOnClickListener(new HitOneTargetButton3Listener(this));

        undoButton = findViewById(R.id.btn_toolbar_undo);
        undoButton.setOnClickListener(new HitOneTargetNextListener(this));

        final ImageButton infoButton = findViewById(R.id.btn_toolbar_info);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(new InfoPopupClickListener(this));


        // show banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AdManager.showBannerAd(adContainerView, this);

        // showResults only appends cells, which is safe here because the rows are still empty;
        // refreshResults clears them first on later calls.
        showResults();
        final HorizontalScrollView tableScroll = findViewById(R.id.scroll_hittarget_result);
        tableScroll.post(new ScrollToEndRunnable(tableScroll));

        // With stored visits the game is being resumed and undo is shown. Otherwise the empty
        // table is hidden and, in SINGLE mode only, the current training sheet gets a start time
        // of now and is written back through insert. Without a current sheet id, orElseThrow
        // raises the exception supplied by MissingSheetIdSupplier.
        if (!presenter.visitRepository.visitsForGame(presenter.visitId).isEmpty()) {
            undoButton.setVisibility(View.VISIBLE);
        } else {
            resultsTable.setVisibility(View.INVISIBLE);

            if (targetType.equals(GameMode.SINGLE)) {
                TrainingSheetDao trainingSheetDao = AppDatabase.getInstance(this).trainingSheetDao();
                TrainingSheetInformation game = trainingSheetDao.findById(settings.getCurrentSheetId().orElseThrow(MissingSheetIdSupplier.instance));
                game.startDate = Instant.now();
                trainingSheetDao.insert(game);
            }
        }
    }

    /**
     * This only ever shows the help button; recordHits hides it again before the next number is
     * drawn.
     */
    public final void showBullHelpIfNeeded(DartNumber number) {
        if (targetType.equals(GameMode.SINGLE) && number.equals(DartNumber.BULLSEYE)) {
            singleBullHelpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the summary table with information about the throws already made.
     */
    public final void showResults() {
        // The first column holds the row labels; then each stored visit adds one target cell and
        // one hits cell, in the order set by ExtractValueFunction.
        resultsHeadlineRow.addView(resultCellFactory.createBoldCenteredLabel(getString(R.string.target)));
        resultsRow.addView(resultCellFactory.createBoldCenteredLabel(getString(R.string.hits)));

        VisitState state = presenter;
        for (Visit dartResult : state.visitRepository.visitsForGame(state.visitId).stream()
                .sorted(Comparator.comparing(ExtractValueFunction.INSTANCE))
                .collect(Collectors.toList())) {
            resultsHeadlineRow.addView(resultCellFactory.createBoldLabel(dartResult.target));
            resultsRow.addView(resultCellFactory.createLabel(String.valueOf(dartResult.hits)));
        }
    }

    /**
     * Both rows are cleared first because showResults only appends; without this, every answer
     * would duplicate the earlier cells.
     */
    public final void refreshResults() {
        resultsTable.setVisibility(View.VISIBLE);
        resultsHeadlineRow.removeAllViews();
        resultsRow.removeAllViews();

        this.showResults();
        final HorizontalScrollView tableScroll = findViewById(R.id.scroll_hittarget_result);
        tableScroll.post(new ScrollToEndRunnable(tableScroll));
    }

    /**
     * Record hit number for current target.
     *
     * @param noOfHits number of hits for the target
     */
    public final void recordHits(int noOfHits) {
        // All four answer buttons are disabled so no second answer is stored for this target; they
        // are re-enabled below only if another number follows.
        noHitButton.setEnabled(false);
        oneHitButton.setEnabled(false);
        twoHitsButton.setEnabled(false);
        threeHitsButton.setEnabled(false);
        this.singleBullHelpButton.setVisibility(View.GONE);

        // The visit is stored under the game id, with the current target's label and the chosen
        // hit count.
        Visit result = new Visit(presenter.visitId, presenter.currentBoardNumber.labelFor(presenter.targetType), noOfHits, Instant.now());
        presenter.visitRepository.insert(result);

        refreshResults();

        boolean hasNext = false;
        // next advances the range; presenter.currentBoardNumber follows it only when a number is
        // present.
        Optional<DartNumber> nextNumber = presenter.settings.next();
        if (nextNumber.isPresent()) {
            presenter.currentBoardNumber = nextNumber.get();
            hasNext = true;
        }
        if (hasNext) {
            Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.fly_out_to_left);
            numberToThrowText.startAnimation(slideAnimation);

            // RightFlyInTimer runs with 100 ms total and 100 ms tick, while the buttons are
            // re-enabled at once without waiting for it.
            new RightFlyInTimer(this, 100, 100).start();
            noHitButton.setEnabled(true);
            oneHitButton.setEnabled(true);
            twoHitsButton.setEnabled(true);
            threeHitsButton.setEnabled(true);

            DartRange range = presenter.settings;
            // When the range's current number equals its end, the last target is now showing, so
            // the interstitial is loaded before it has to be shown.
            if (range.current.equals(range.end)) {
                AdManager.loadInterstitialAd(this);
            }
        } else {
            // The score is the sum of hits over all stored visits, passed through
            // ScoreMultiplierFunction with the state and the points-per-single setting. An empty
            // visit list would throw via ResultCalculationSupplier, but a visit was inserted
            // above, so the sum always exists here.
            int pointsPerSingle = this.settings.getPointsPerSingle();
            resultSaver.saveScore(gameId, presenter.visitRepository.visitsForGame(presenter.visitId).stream()
                    .map(VisitHitsExtractor.INSTANCE)
                    .reduce(Integer::sum)
                    .map(new ScoreMultiplierFunction(presenter, pointsPerSingle))
                    .orElseThrow(ResultCalculationSupplier.instance));
            AdManager.showInterstitialAd(this);
            finish();
        }
    }
}
