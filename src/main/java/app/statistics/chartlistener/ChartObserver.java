/*
 * Redraws the fragment's line chart whenever new StatisticsData arrives, styling it through
 * ChartStyler with a month axis. For any statistic type other than the default, the x axis
 * formatter is then replaced with a YearAxisFormatter built from the same data.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

import app.statistics2.ChartStyler;
import app.statistics2.YearAxisFormatter;

/**
 * The {@link Observer} which updates the chart
 */
final class ChartObserver implements Observer<StatisticsData> {
    private final MonthStatisticsFragment fragment;

    ChartObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(StatisticsData data) {
        if (fragment.statisticType == MonthStatisticsFragment.DEFAULT_STATISTIC_TYPE) {
            ChartStyler chartStyler1 = new ChartStyler(fragment.getActivity());
            chartStyler1.showMonthAxis(fragment.binding.chart, data);
        } else {
            ChartStyler chartStyler2 = new ChartStyler(fragment.getActivity());
            LineChart chart = fragment.binding.chart;
            chartStyler2.showMonthAxis(chart, data);
            XAxis xAxis = chart.getXAxis();
            YearAxisFormatter yearAxisFormatter = new YearAxisFormatter(chartStyler2, data);
            // This is set after showMonthAxis, so it is the formatter the axis keeps after
            // styling.
            xAxis.setValueFormatter(yearAxisFormatter);
        }
    }
}
