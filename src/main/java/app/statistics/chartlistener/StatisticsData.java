package app.statistics.chartlistener;

import java.util.List;
import java.util.Map;

import d.d.a.a.e.j;

/**
 * Statistics data object which contains data needed to show in the chart
 */
public class StatisticsData {
    /**
     * entriesByIndex is keyed by month index and includes empty months with y 0. entries holds
     * only months with scores, so its x values can have gaps.
     */
    public final Map<Integer, j> entriesByIndex;
    public final List<j> entries;

    /**
     * Constructor initializing the list with entries
     *
     * @param entriesByIndex the entries
     */
    public StatisticsData(Map<Integer, j> entriesByIndex, List<j> entries) {
        this.entriesByIndex = entriesByIndex;
        this.entries = entries;
    }
}
