/*
 * On each click, asks the shared TargetRotation for the next entry after the fragment's current
 * highlight and hands it to ChartEntryConsumer; an empty result does nothing.
 */
package app.ui.statistics;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final StatisticsFragment owner;
    public final TargetRotation rotation;

    public TargetClickListener(StatisticsFragment owner, TargetRotation rotation) {
        this.owner = owner;
        this.rotation = rotation;
    }

    @Override
    public final void onClick(View view) {
        rotation.nextTarget(owner.currentHighlight).ifPresent(new ChartEntryConsumer(owner));
    }
}
