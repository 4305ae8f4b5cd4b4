/*
 * Click handler that shows an OK dialog titled with the fixed text "Scoring" and the string
 * resource whose id was passed to the constructor, resolved at click time.
 */
package app.games.helpers;

import android.view.View;

import balloon.UiUtils;
import de.lanreno.darttraining.games.ScoringActivity;

public final class ScoringInfoListener implements View.OnClickListener {
    private final ScoringActivity activity;
    private final int messageId;

    public ScoringInfoListener(ScoringActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showOkDialog(activity,
                "Scoring",
                activity.getString(messageId));
    }
}
