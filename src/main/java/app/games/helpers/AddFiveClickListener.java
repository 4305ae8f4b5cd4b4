/*
 * Click listener that records a throw worth 5 points on the given ScoringActivity each time the
 * view is tapped.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.ScoringActivity;

public final class AddFiveClickListener implements View.OnClickListener {

    public final ScoringActivity activity;

    public AddFiveClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.recordThrow(5);
    }
}
