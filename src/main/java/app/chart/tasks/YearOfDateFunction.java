package app.chart.tasks;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.function.Function;

import app.results.TrainingSheetInformation;

public final class YearOfDateFunction implements Function<TrainingSheetInformation, LocalDate> {

    public final ChartDataTask owner;

    public YearOfDateFunction(ChartDataTask owner) {
        this.owner = owner;
    }

    @Override
    public final LocalDate apply(TrainingSheetInformation information) {
        // first we have to fetch the year as yearInt to map it to a LocalDate afterwards
        // using ofYearDay(int,int) method
        int yearInt = YearMonth.from(information.endDate.atZone(ZoneId.systemDefault())).getYear();
        // All end instants in the same local year map to January 1 of that year; the year is taken
        // in the system time zone, so a zone change can move sheets near the year boundary.
        return LocalDate.ofYearDay(yearInt, 1);
    }

}
