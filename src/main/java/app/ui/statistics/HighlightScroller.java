package app.ui.statistics;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.function.Consumer;

public final class HighlightScroller implements Consumer {
    public final LineChart chart;

    public HighlightScroller(LineChart lineChart) {
        this.chart = lineChart;
    }

    @Override
    public final void accept(Object obj) {
        Entry entry = (Entry) obj;
        // The highlight uses getX() directly and the scroll call uses getX() minus 4, e.g. 10 and
        // 6.
        chart.highlightValue(new Highlight(entry.getX(), 0.0f, 0), true);
        chart.moveViewToX(entry.getX() - 4.0f);
    }
}
