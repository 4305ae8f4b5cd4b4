package app.ui.statistics;

import java.util.function.Consumer;

public final class ChartEntryConsumer implements Consumer {
    public final StatisticsFragment owner;

    public ChartEntryConsumer(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        d.d.a.a.e.j entry = (d.d.a.a.e.j) value;
        this.owner.binding.chart.highlightValue(entry.i(), 43f, 0, true);
        // The second call uses the entry's coordinate minus 4, so 20 gives 16.
        this.owner.binding.chart.moveViewToX(entry.i() - 4f);
    }
}
