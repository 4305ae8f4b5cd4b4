package app.statistics.chartlistener;

import com.github.mikephil.charting.data.Entry;

import java.util.List;
import java.util.Map;

/**
 * Statistics data object which contains data needed to show in the chart
 */
public class StatisticsData {
    /**
     * entriesByIndex is keyed by month index and includes empty months with y 0. entries holds
     * only months with scores, so its x values can have gaps.
     */
    public final Map<Integer, Entry> entriesByIndex;
    public final List<Entry> entries;

    /**
     * Constructor initializing the list with entries
     *
     * @param entriesByIndex the entries
     */
    public StatisticsData(Map<Integer, Entry> entriesByIndex, List<Entry> entries) {
        this.entriesByIndex = entriesByIndex;
        this.entries = entries;
    }
}
