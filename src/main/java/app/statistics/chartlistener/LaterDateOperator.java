package app.statistics.chartlistener;

import java.time.LocalDate;
import java.util.function.BinaryOperator;

/**
 * {@link BinaryOperator} which will reduce the given dates to the one which is later
 */
enum LaterDateOperator implements BinaryOperator<LocalDate> {
    INSTANCE;

    @Override
    public LocalDate apply(LocalDate date1, LocalDate date2) {
        // collectMonths uses this to find the latest month, which becomes currentMonth.
        return date1.isAfter(date2) ? date1 : date2;
    }
}
