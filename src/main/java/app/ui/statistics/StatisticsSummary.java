package app.ui.statistics;

/**
 * Title and value for the quota card; value is a CharSequence so it can carry size spans.
 */
public class StatisticsSummary {
    public final String title;
    public final CharSequence value;

    public StatisticsSummary(String title2, CharSequence value2) {
        this.title = title2;
        this.value = value2;
    }
}
