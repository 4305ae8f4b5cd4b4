/*
 * Highlights a chart entry at its X on data set 0, which also fires the chart's selection
 * listener. It then scrolls so the view starts four units earlier, so an entry at X 10 starts the
 * view at 6.
 */
package app.ui.statistics;

import com.github.mikephil.charting.data.Entry;

import java.util.function.Consumer;

public final class ChartEntryConsumer implements Consumer {
    public final StatisticsFragment owner;

    public ChartEntryConsumer(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        Entry entry = (Entry) value;
        this.owner.binding.chart.highlightValue(entry.getX(), 43f, 0, true);
        this.owner.binding.chart.moveViewToX(entry.getX() - 4f);
    }
}
