/*
 * Maps a GameResult to the first day of its month as a LocalDate. It uses the device's default
 * time zone, so results near midnight fall into the local month.
 */
package app.stats.progress;

import app.results.GameResult;

import java.time.YearMonth;
import java.time.ZoneId;
import java.util.function.Function;

public final class YearMonthMapper implements Function {
    public final ProgressLoader owner;

    public YearMonthMapper(ProgressLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return YearMonth.from(((GameResult)value).timestamp.atZone(ZoneId.systemDefault()))
                .atDay(1);
    }
}
