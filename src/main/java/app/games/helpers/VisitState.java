package app.games.helpers;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.billing.DartNumber;
import app.billing.DartRange;
import app.billing.GameMode;
import app.billing.NameMatchPredicate;
import app.database.VisitDao;
import app.results.Visit;

/**
 * VisitState contains the state of a sheet (Training Session)
 * containing the current target number
 */
public class VisitState {

    // Configuration state
    public final DartRange settings;
    public final VisitDao visitRepository;

    // Current visit state
    public final long visitId;
    public GameMode targetType;

    /**
     * Dart board number we're currently throwing at.
    */
    public DartNumber currentBoardNumber;
    /**
     * With stored visits, the settings resume from the target of the highest-id visit before
     * advancing.
     */
    public VisitState(DartRange settings, VisitDao visitRepository, long visitId,  GameMode targetType) {
        this.settings = settings;
        this.visitRepository = visitRepository;
        this.visitId = visitId;
        this.targetType = targetType;
        List<Visit> visits = visitRepository.visitsForGame(visitId);
        if (!visits.isEmpty()) {
            // visits is non-empty here, so the reduce always yields a value.
            String target = ((Optional<Visit>) visits.stream()
                .reduce(LatestVisitOperator.instance))
                .orElseThrow(LastVisitMissingSupplier.instance)
                .target;
            // Throws if no DartNumber passes NameMatchPredicate for the stored target.
            DartNumber boardNumber =
                ((Optional<DartNumber>) Arrays.stream(DartNumber.values())
                    .filter(new NameMatchPredicate(target))
                    .findFirst())
                    .orElseThrow(BoardNumberMissingSupplier.instance);
            // Both remaining and current are set before next() reads them below.
            settings.remaining = boardNumber.value;
            settings.current   = boardNumber;
        }
        // Throws if next() yields no board number.
        this.currentBoardNumber = settings.next().orElseThrow(BoardNumberInitSupplier.instance);
    }

    /**
     * The number thrown just before the current one (the range counts down), or empty at the start.
     */
    public Optional<DartNumber> previousNumber() {
        if (currentBoardNumber.equals(settings.start)) {
            return Optional.empty();
        }
        return DartNumber.findByValue(currentBoardNumber.value + 1);
    }

    /**
     * Goes back to the given number and rewinds the range to it, so next() continues after it.
     */
    public void setCurrentBoardNumber(DartNumber boardNumber) {
        settings.remaining = boardNumber.value;
        settings.current = boardNumber;
        this.currentBoardNumber = boardNumber;
    }
}
