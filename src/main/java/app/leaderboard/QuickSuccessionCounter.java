/*
 * For one game result, counts the visits that follow their predecessor by at most three seconds,
 * after sorting the visits by timestamp.
 */
package app.leaderboard;

import app.results.GameResultAndVisits;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Counts the visits which occurred at most 3 seconds after the previous visit
 */
public final class QuickSuccessionCounter implements Function {

    public final GameRepository gameRepository;

    public QuickSuccessionCounter(GameRepository gameRepository) {
        this.gameRepository = gameRepository;
    }

    @Override
    public final Object apply(Object gameAndVisits) {
        // Sorting first makes each gap the distance to the time-wise previous visit, whatever
        // order the list had.
        List<Long> collectTimestamp = ((Stream<Instant>) ((GameResultAndVisits) gameAndVisits)
                .visits.stream()
                .sorted(Comparator.comparing(TimeExtractor.INSTANCE))
                .map(TimeExtractor.INSTANCE))
                .map(Instant::toEpochMilli)
                .collect(Collectors.toList());

        // Null marks the first visit, which has no gap and is never counted.
        Long prevTimestamp = null;
        int quickHits = 0;

        for (Long currTimestamp : collectTimestamp) {
            if (prevTimestamp != null) {
                // Inclusive bound: timestamps 0, 2000, 6000 and 8500 ms give gaps 2000, 4000 and
                // 2500, so 2 hits; an empty or single-visit list gives 0.
                if (currTimestamp - prevTimestamp <= TimeUnit.SECONDS.toMillis(3)) {
                    quickHits++;
                }
            }
            prevTimestamp = currTimestamp;
        }

        return quickHits;
    }
}
