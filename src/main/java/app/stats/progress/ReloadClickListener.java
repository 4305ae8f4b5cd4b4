/*
 * Click handler that asks the detail fragment's statistics view model to flip its expanded state;
 * PremiumObserver attaches it to the zoom image.
 */
package app.stats.progress;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final StatisticsDetailFragment owner;

    public ReloadClickListener(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.statisticsViewModel.toggleExpanded();
    }
}
