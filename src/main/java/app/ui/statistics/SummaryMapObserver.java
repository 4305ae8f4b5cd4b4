/*
 * Passes each new labels map, produced by MapBuildTask, to DartBoardChart.updateArcChart to redraw
 * the fragment's polar chart.
 */
package app.ui.statistics;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class SummaryMapObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public SummaryMapObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Map map = (Map) obj;
        owner.adRequester.updateArcChart(owner.binding.polarChart, map);
    }
}
