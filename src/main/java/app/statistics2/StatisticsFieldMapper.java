package app.statistics2;

import app.results.Visit;

import java.util.function.Function;

public final class StatisticsFieldMapper implements Function {
    public static final StatisticsFieldMapper INSTANCE = new StatisticsFieldMapper();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Maps each visit to its target.
        return ((Visit) obj).target;
    }
}
