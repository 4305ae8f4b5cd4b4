package app.statistics.chartlistener;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.function.Function;

import app.results.TrainingSheetInformation;

/**
 * {@link Function} which converts {@link TrainingSheetInformation} to {@link LocalDate} which is the first of month
 */
class MonthKeyFunction implements Function<TrainingSheetInformation, LocalDate> {
    private final ChartDataLoader chartDataLoader;

    MonthKeyFunction(ChartDataLoader chartDataLoader) {
        this.chartDataLoader = chartDataLoader;
    }

    @Override
    public LocalDate apply(TrainingSheetInformation sheet) {
        // Sheets are grouped by the month of their end date in the device time zone, keyed by that
        // month's first day. Changing the zone can move sheets near midnight into another month.
        return YearMonth.from(sheet.endDate
                        .atZone(ZoneId.systemDefault()))
                .atDay(1);
    }

}
