/*
 * Click handler that passes the value 2 to recordThrow on the scoring activity it was built with.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.ScoringActivity;

public final class ScoreButton2Listener implements View.OnClickListener {
    private final ScoringActivity activity;

    public ScoreButton2Listener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordThrow(2);
    }
}
