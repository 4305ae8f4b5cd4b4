/*
 * Computes training statistics for a game type on one sheet. The sheet-only sumHits and
 * countEntries load the sheet with its results and work in memory on the matching game result's
 * visits. The year-filtered methods instead ask VisitDao for aggregates and turn a null answer
 * into zero. The static percentage helper also serves PercentageEntryMapper for chart points.
 */
package app.statistics2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Function;
import java.util.function.Supplier;

import app.billing.GameType;
import app.database.GameResultDao;
import app.database.SheetWithResultsDao;
import app.database.TrainingSheetDao;
import app.database.VisitDao;

public class StatisticsCalculator {
    public final VisitDao visitRepository;
    public final TrainingSheetDao trainingSheetRepository;
    public final GameResultDao gameResultRepository;
    public final SheetWithResultsDao sheetRepository;

    public StatisticsCalculator(
            VisitDao visitRepository,
            TrainingSheetDao trainingSheetRepository,
            GameResultDao gameResultRepository,
            SheetWithResultsDao sheetRepository) {
        this.visitRepository = visitRepository;
        this.trainingSheetRepository = trainingSheetRepository;
        this.gameResultRepository = gameResultRepository;
        this.sheetRepository = sheetRepository;
    }

    /**
     * Adds up the hits of every visit; with no visits the reduction is empty, and the exception
     * from MissingSheetHitsSupplier is thrown.
     */
    public long sumHits(GameType gameType, long sheetId) {
        return sheetRepository.getSheetWithResults(sheetId).findGameResult(gameType).visits.stream()
                .map((Function<Object, Integer>) HitsOfVisitExtractor.INSTANCE)
                .reduce(Integer::sum)
                .orElseThrow((Supplier<RuntimeException>) MissingSheetHitsSupplier.INSTANCE);
    }

    public long countEntries(GameType gameType, long sheetId) {
        return sheetRepository.getSheetWithResults(sheetId).findGameResult(gameType).visits.size();
    }

    // hits as a percentage of darts, rounded to two decimals
    public static double percentage(long darts, long hits) {
        // This is double arithmetic, so 0 darts with 0 hits gives NaN, which is mapped to 0.
        // Example: 7 hits from 30 darts gives 23.333…, rounded to 23.33.
        double percentage = 100.0d * hits / darts;
        if (Double.isNaN(percentage))
            return 0.0d;

        return new BigDecimal(percentage)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    public double roundedAverage(GameType gameType, long sheetId, long year) {
        Double averageHits = this.visitRepository.averageHits(gameType, sheetId, year);
        if (averageHits == null)
            return 0.0;

        // Rounds half up to two decimals, so an average of 2.456 becomes 2.46.
        return new BigDecimal(averageHits.doubleValue())
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    public long sumHits(GameType gameType, long sheetId, long year) {
        Long sumHits = this.visitRepository.sumHits(gameType, sheetId, year);
        if (sumHits == null)
            return 0;

        return sumHits;
    }

    public long countDarts(GameType gameType, long sheetId, long year) {
        Long countVisits = visitRepository.countVisits(gameType, sheetId, year);
        if (countVisits == null)
            return 0;

        // Counts three darts per visit, so 10 visits give 30 darts.
        return countVisits * 3L;
    }

    public long countVisits(GameType gameType, long sheetId, long year) {
        Long countVisits = visitRepository.countVisits(gameType, sheetId, year);
        if (countVisits == null)
            return 0;

        return countVisits;
    }
}
