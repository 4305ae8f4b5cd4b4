/*
 * Click handler for the bar-chart card that switches the fragment between percent and key labels
 * through toggleDisplayMode.
 */
package app.stats.progress;

import android.view.View;

public final class DetailToggleListener implements View.OnClickListener {
    public final StatisticsDetailFragment owner;

    public DetailToggleListener(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.toggleDisplayMode();
    }
}
