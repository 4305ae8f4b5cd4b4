/*
 * Maps a game result to January 1 of the year its timestamp falls in, in the device's default time
 * zone, so that results group by year.
 */
package app.stats.trend;

import app.results.GameResult;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.function.Function;

public final class YearStartMapper implements Function<GameResult, LocalDate> {
    public final TrendLoader trendLoader;
    public YearStartMapper(TrendLoader trendLoader) {
        this.trendLoader = trendLoader;
    }
    @Override
    public LocalDate apply(GameResult gameResult) {
        // Because the zone is the system default, a result near midnight on New Year can land in a
        // different year on devices in other zones.
        return LocalDate.ofYearDay(YearMonth
        .from(
                gameResult.timestamp
                        .atZone(ZoneId.systemDefault())
                )
                .getYear(), 1);
    };
}
