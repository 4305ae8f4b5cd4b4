/*
 * Click handler that passes the value 2 to recordHits on the hit-one-target activity it was built
 * with.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.HitOneTargetActivity;

public final class HitOneTargetButton2Listener implements View.OnClickListener {
    private final HitOneTargetActivity activity;

    public HitOneTargetButton2Listener(HitOneTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recordHits(2);
    }
}
