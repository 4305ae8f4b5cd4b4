package app.ui.statistics;

import com.github.mikephil.charting.charts.LineChart;

import java.util.function.Consumer;

public final class HighlightScroller implements Consumer {
    public final LineChart chart;

    public HighlightScroller(LineChart lineChart) {
        this.chart = lineChart;
    }

    @Override
    public final void accept(Object obj) {
        LineChart lineChart = this.chart;
        d.d.a.a.e.j entry = (d.d.a.a.e.j) obj;
        int i = StatisticsFragment.DEFAULT_VALUE;
        // The highlight uses i() directly and the scroll call uses i() minus 4, e.g. 10 and 6.
        lineChart.highlightValue(new d.d.a.a.g.c_2(entry.i(), 0.0f, 0), true);
        lineChart.moveViewToX(entry.i() - 4.0f);
    }
}
