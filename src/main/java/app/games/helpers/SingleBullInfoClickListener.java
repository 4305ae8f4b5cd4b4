/*
 * Click listener that opens an OK dialog titled with the single-bull string and showing its
 * explanation text.
 */
package app.games.helpers;

import android.view.View;

import balloon.UiUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;

/**
 * Click listener class for single bull info
 */
public final class SingleBullInfoClickListener implements View.OnClickListener {

    public final HitOneTargetActivity activity;

    public SingleBullInfoClickListener(HitOneTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showOkDialog(activity, activity.getString(R.string.single_bull),
                activity.getString(R.string.explanation_single_bull));
    }
}
