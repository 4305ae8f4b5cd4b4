/*
 * Quota card click handler that delegates to StatisticsFragment.toggleMode, flipping between
 * percent and absolute display.
 */
package app.ui.statistics;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;

    public ToggleClickListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleMode();
    }
}
