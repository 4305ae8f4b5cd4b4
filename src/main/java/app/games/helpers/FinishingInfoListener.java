/*
 * Click handler that shows an OK dialog titled with the finishing game's name string and filled
 * with that game's explanation string, both resolved through the activity.
 */
package app.games.helpers;

import android.view.View;

import balloon.UiUtils;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.FinishingActivity;

public final class FinishingInfoListener implements View.OnClickListener {
    private final FinishingActivity activity;

    public FinishingInfoListener(FinishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showOkDialog(activity,
            activity.getString(R.string.game_name_finishing),
            activity.getString(R.string.explanation_game_finishing));
    }
}
