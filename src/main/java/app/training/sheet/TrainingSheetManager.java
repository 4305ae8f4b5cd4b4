/*
 * Keeps the current sheet id in AppSettings, loads that sheet with its game results, creates new
 * sheets seeded with one result per game type and sums scores. The fragment and its dialog actions
 * reach the DAOs, settings, analytics and publish checker through its public fields. After
 * loadSheet or createSheet returns, a current sheet id is stored, which requireSheetId depends on.
 */
package app.training.sheet;

import app.billing.AnalyticsHolder;
import app.billing.GameType;
import app.database.AppSettings;
import app.database.CurrentSheetIdSupplier;
import app.database.GameResultDao;
import app.database.SheetRepository;
import app.database.SheetWithResultsDao;
import app.database.TrainingSheetDao;
import app.leaderboard.PublishStatusChecker;
import app.results.GameResult;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class TrainingSheetManager {

    public final SheetWithResultsDao sheetRepository;

    public final TrainingSheetDao trainingSheetRepository;

    public final GameResultDao gameResultRepository;

    public final AppSettings settings;

    public final AnalyticsHolder analytics;

    public final SheetRepository sheetDeleter;

    public final PublishStatusChecker statusResolver;

    public TrainingSheetManager(SheetWithResultsDao sheetRepository,
                                TrainingSheetDao trainingSheetRepository, GameResultDao gameResultRepository,
                                AppSettings settings, AnalyticsHolder analytics,
                                SheetRepository sheetDeleter,
                                PublishStatusChecker statusResolver) {
        this.sheetRepository = sheetRepository;
        this.trainingSheetRepository = trainingSheetRepository;
        this.gameResultRepository = gameResultRepository;
        this.settings = settings;
        this.analytics = analytics;
        this.sheetDeleter = sheetDeleter;
        this.statusResolver = statusResolver;
    }

    /**
     * Throws the exception from CurrentSheetIdSupplier when no id is stored, so call it only after
     * loadSheet or createSheet.
     */
    public final Long requireSheetId() {
        return settings.getCurrentSheetId()
                .orElseThrow(CurrentSheetIdSupplier.INSTANCE);
    }

    public TrainingSheet loadSheet() {
        Optional<Long> sheetId = settings.getCurrentSheetId();
        if (sheetId.isPresent()) {
            TrainingSheet sheet = sheetRepository.getSheetWithResults(sheetId.get());
            // A stored id whose sheet no longer exists is cleared and replaced with a new sheet.
            if (sheet == null) {
                settings.clearCurrentSheetId();
                return createSheet();
            }
            return sheet;
        } else {
            return createSheet();
        }

    }

    /**
     * Creates a new training sheet
     */
    public TrainingSheet createSheet() {
        TrainingSheetInformation sheetInformation =
                new TrainingSheetInformation(Instant.now(), settings.getPointsPerSingle());
        // Inserted first because the returned row id becomes the sheet id that each new result
        // carries.
        long sheetId = trainingSheetRepository.insert(sheetInformation);
        List<GameResult> results = new ArrayList<>();
        Arrays.stream(GameType.values()).forEach(new ResultCollector(results, sheetId));
        gameResultRepository.insertAll(results);
        // The id is stored only after the results exist, then the sheet is re-read to include
        // them.
        settings.setCurrentSheetId(sheetId);
        return sheetRepository.getSheetWithResults(sheetId);
    }

    /**
     * Adds only non-null scores; an empty or unscored list gives 0, and scores 40, null and 25
     * give 65.
     */
    public int sumScores(List<GameResult> results) {
        return ((Stream<Integer>) results.stream().filter(HasScorePredicate.INSTANCE)
                .map(ScoreFunction.INSTANCE)).reduce(Integer::sum).orElse(0);
    }

}
