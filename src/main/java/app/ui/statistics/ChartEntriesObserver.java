/*
 * Reacts to each new list on StatisticsViewModel.entries by starting a MapBuildTask whose callback
 * stores its result in StatisticsViewModel.labels, where SummaryMapObserver picks it up.
 */
package app.ui.statistics;

import androidx.lifecycle.Observer;

import app.billing.GameType;

import java.util.List;
import java.util.Objects;

public final class ChartEntriesObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public ChartEntriesObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        List<DataPoint> list = (List) obj;
        // Finishing games skip this step, so labels is never updated from here for them.
        if (owner.game != GameType.GAME_FINISHING) {
            StatisticsViewModel statisticsViewModel = owner.viewModel;
            Objects.requireNonNull(statisticsViewModel);
            new MapBuildTask(list, statisticsViewModel.labels::setValue).execute(new Boolean[0]);
        }
    }
}
