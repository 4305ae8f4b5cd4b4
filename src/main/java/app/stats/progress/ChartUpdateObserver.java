/*
 * Redraws the detail line chart each time new StatisticsData arrives, then reselects the stored
 * point. For statisticType 0 it keeps the month axis and reads the average position from the
 * shared StatsHolderViewModel. For any other type it puts a YearAxisFormatter over that axis and
 * reads the maximum position instead.
 */
package app.stats.progress;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

import app.statistics2.ChartStyler;
import app.statistics2.YearAxisFormatter;
import app.statistics.chartlistener.StatisticsData;

public final class ChartUpdateObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public ChartUpdateObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        StatisticsData data = (StatisticsData)value;
        LiveData selection;
        if(this.owner.statisticType == 0) {
            this.owner.chartHelper.showMonthAxis(this.owner.binding.chart, data);
            selection = this.owner.gameViewModel.average;
        }
        else {
            ChartStyler chartStyler = this.owner.chartHelper;
            LineChart chart = this.owner.binding.chart;
            chartStyler.showMonthAxis(chart, data);
            chart.getXAxis().setValueFormatter(new YearAxisFormatter(chartStyler, data));
            selection = this.owner.gameViewModel.maximum;
        }

        // When selection.getValue() gives null, no highlight is set. Otherwise the position is the
        // X value, and moveViewToX gets it minus 4, so 10 gives 6.
        Long position = (Long)selection.getValue();
        if(position != null) {
            // Passing true fires the chart's selection listener, so the selected range is updated
            // as if the point had been tapped.
            Highlight highlight = new Highlight(position.longValue(), 0f, 0);
            this.owner.binding.chart.highlightValue(highlight, true);
            this.owner.binding.chart.moveViewToX(((float)position.longValue()) - 4f);
        }
    }
}
