/*
 * Click handler that passes the value 6 to recordThrow on the scoring activity it was built with.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.ScoringActivity;

public final class ScoreButton6Listener implements View.OnClickListener {
    private final ScoringActivity activity;

    public ScoreButton6Listener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordThrow(6);
    }
}
