/*
 * Undoes the last scoring visit: it steps the activity's visit number back, deletes the stored
 * visit keyed by that number, shakes the target text and refreshes the current visit and the
 * results.
 */
package app.games.helpers;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.results.Visit;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.ScoringActivity;

public final class UndoScoreListener implements View.OnClickListener {
    private final ScoringActivity activity;

    public UndoScoreListener(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled while the undo runs, and re-enabled as the last step.
        activity.undoButton.setEnabled(false);

        // Decremented before use, so the visit removed below is keyed by the previous visit number
        // as a string.
        activity.visitNumber--;
        Visit visit = activity.throwDao.findVisit(activity.gameId, String.valueOf(activity.visitNumber));
        activity.throwDao.delete(visit);
        activity.targetText.startAnimation(AnimationUtils.loadAnimation(activity,
            R.anim.shake));
        activity.refreshVisit();
        activity.showResults();

        // At visit number 1 or below no recorded visit remains, e.g. undoing from 2 lands on 1, so
        // the undo button and results table are hidden.
        if (activity.visitNumber <= 1) {
            activity.undoButton.setVisibility(View.GONE);
            activity.resultsTable.setVisibility(View.INVISIBLE);
        }
        activity.undoButton.setEnabled(true);
    }
}
