/*
 * Title and value pair that SummaryObserver writes into the quota card; the value may carry sized
 * text.
 */
package app.ui.statistics;

public class StatisticsSummary {
    public final String title;
    public final CharSequence value;

    public StatisticsSummary(String title, CharSequence value) {
        this.title = title;
        this.value = value;
    }
}
