/*
 * Passes each new history list to the view model's computeCounts. The list is ignored when the
 * detail screen's game type is GAME_FINISHING.
 */
package app.stats.progress;

import androidx.lifecycle.Observer;

import app.billing.GameType;

import java.util.List;

public final class UnfinishedListObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public UnfinishedListObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        List results = (List)value;
        if(this.owner.gameType != GameType.GAME_FINISHING) {
            this.owner.statisticsViewModel.computeCounts(results);
        }
    }
}
