/*
 * Expands a set of first-of-month dates into a continuous ascending list covering every month from
 * the earliest to the latest, so months with no sheets still get a chart position. The same list
 * instance is returned and reused across calls.
 */
package app.statistics.chartlistener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class MonthRangeCollector {
	public final List<LocalDate> months = new ArrayList<>();
	public LocalDate currentMonth;

	/**
	 * Adds dateMonth and then recurses one month at a time until currentMonth is reached. For
	 * example, November to February of the next year gives four months, with December rolling over
	 * to January of the following year.
	 */
	public final void addMonthsUntil(LocalDate dateMonth) {
		months.add(dateMonth);
		if (!dateMonth.equals(currentMonth)) {
			LocalDate nextDate = dateMonth.getMonthValue() < 12 ? LocalDate.of(dateMonth.getYear(), dateMonth.getMonthValue() + 1, 1) : LocalDate.of(dateMonth.getYear() + 1, 1, 1);
			addMonthsUntil(nextDate);
		}
	}

	public List<LocalDate> collectMonths(Set<LocalDate> months) {
		// The list is cleared first so that repeated calls do not append to an earlier result.
		this.months.clear();
		if (months.isEmpty()) {
			return Collections.emptyList();
		}
		Optional<LocalDate> startDateMonth = months.stream().reduce(LaterDateOperator.INSTANCE);
		// The latest month becomes the stop point, and the walk below starts at the earliest
		// month.
		this.currentMonth = startDateMonth.orElseThrow(MissingDateErrorSupplier.INSTANCE);
		Optional<LocalDate> endDateMonth = months.stream().reduce(EarlierDateOperator.INSTANCE);
		addMonthsUntil(endDateMonth.orElseThrow(MissingDateExceptionSupplier.INSTANCE));
		return this.months;
	}
}
