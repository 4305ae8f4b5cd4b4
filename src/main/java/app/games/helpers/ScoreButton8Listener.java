/*
 * Click handler that passes the value 8 to recordThrow on the scoring activity it was built with.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.ScoringActivity;

public final class ScoreButton8Listener implements View.OnClickListener {
    private final ScoringActivity activity;

    public ScoreButton8Listener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordThrow(8);
    }
}
