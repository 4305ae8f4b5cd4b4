/*
 * Publishes the captured game id on the count LiveData of the activity-scoped
 * StatsHolderViewModel, then leaves the screen through the activity's back handling.
 */
package app.ui.statistics;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;
    public final long gameId;

    public DeleteClickListener(StatisticsFragment owner, long gameId) {
        this.owner = owner;
        this.gameId = gameId;
    }

    @Override
    public final void onClick(View view) {
        long gameId = this.gameId;
        owner.gameViewModel.count.setValue(gameId);
        owner.activity.onBackPressed();
    }
}
