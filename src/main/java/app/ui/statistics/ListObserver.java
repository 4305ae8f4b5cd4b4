package app.ui.statistics;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public ListObserver(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        List entries = (List) value;
        // The bar chart is drawn first. Then the card click is rebound and the progress bar
        // hidden.
        this.owner.statisticsProvider.setupBarChart(entries, this.owner.binding.barChart, new PercentValueFormatter(this.owner));
        this.owner.binding.statisticCardBarChart.setOnClickListener(new ActionClickListener(this.owner));
        this.owner.binding.progressBarCyclicStatisticTiles.setVisibility(View.GONE);
    }
}
