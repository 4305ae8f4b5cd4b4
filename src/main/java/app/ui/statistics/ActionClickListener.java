/*
 * Click handler that calls the statistics fragment's toggleMode; ListObserver attaches it to the
 * bar-chart card.
 */
package app.ui.statistics;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;

    public ActionClickListener(StatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.toggleMode();
    }
}
