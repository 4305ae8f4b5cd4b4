package app.stats.progress;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChartObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public ListChartObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        List entries = (List)value;
        // Bar labels follow owner.showPercent through PercentValueFormatter. After each draw the
        // card click is rebound and the progress bar hidden.
        this.owner.chartHelper.setupBarChart(entries, this.owner.binding.barChart, new PercentValueFormatter(this.owner));
        this.owner.binding.statisticCardBarChart.setOnClickListener(new DetailToggleListener(this.owner));
        this.owner.binding.progressBarCyclicStatisticTiles.setVisibility(View.GONE);
    }
}
