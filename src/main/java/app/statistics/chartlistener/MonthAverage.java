package app.statistics.chartlistener;

import java.time.LocalDate;

/**
 * The month average
 */
public class MonthAverage {
    public final float average;
    public final LocalDate month;

    /**
     * Constructor of value object
     *
     * @param average the average score of the month
     * @param month   the month
     */
    public MonthAverage(float average, LocalDate month, boolean hasData) {
        this.average = average;
        this.month = month;
    }

    /**
     * Returns a new {@link MonthAverage} for the given average and month
     *
     * @param average the average score
     * @param month   the month
     * @return a new {@link MonthAverage} object
     */
    public static MonthAverage ofValue(float average, LocalDate month) {
        return new MonthAverage(average, month, true);
    }

    /**
     * Used for months without sheets. The average is 0 and is not drawn as a line point.
     */
    public static MonthAverage ofEmpty(LocalDate month) {
        return new MonthAverage(0, month, false);
    }
}
