package app.statistics.chartlistener;

import java.time.LocalDate;
import java.util.function.BinaryOperator;

/**
 * {@link BinaryOperator} which will reduce the given dates to the one which is earlier
 */
enum EarlierDateOperator implements BinaryOperator<LocalDate> {
    INSTANCE;

    @Override
    public LocalDate apply(LocalDate date1, LocalDate date2) {
        // collectMonths uses this to find the earliest month, where filling the months starts.
        return date1.isBefore(date2) ? date1 : date2;
    }
}
