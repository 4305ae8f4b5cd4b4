/*
 * Click listener that records a throw worth 7 points on the given ScoringActivity each time the
 * attached view is tapped.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.ScoringActivity;

/**
 * Click Listener for the 7 points
 */
public final class AddSevenClickListener implements View.OnClickListener {

    public final ScoringActivity activity;

    public AddSevenClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.recordThrow(7);
    }
}
