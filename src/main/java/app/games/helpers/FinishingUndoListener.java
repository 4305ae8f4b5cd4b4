/*
 * Undoes the last finishing step: it moves the activity's checkout index back, animates to that
 * checkout, deletes its stored visit and refreshes the results, progress text and undo button.
 */
package app.games.helpers;

import android.view.View;

import app.results.Visit;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.FinishingActivity;

public final class FinishingUndoListener implements View.OnClickListener {
    private final FinishingActivity activity;

    public FinishingUndoListener(FinishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disabled while the undo runs, and re-enabled as the last step.
        activity.undoButton.setEnabled(false);

        // Decremented first so the lookup below uses the previous checkout, e.g. index 3 becomes 2
        // and the visit for CHECKOUT_CODES.get(2) is deleted.
        activity.checkoutIndex--;
        activity.animateToNextCheckout(R.anim.fly_out_to_right, R.anim.fly_in_from_left);
        Visit visit = activity.throwDao.findVisit(activity.gameId,
            FinishingActivity.CHECKOUT_CODES.get(activity.checkoutIndex));
        activity.throwDao.delete(visit);
        activity.showResults();

        // At index 0 there is nothing left to undo, so the button and results table are hidden.
        if (activity.checkoutIndex == 0) {
            activity.undoButton.setVisibility(View.GONE);
            activity.resultsTable.setVisibility(View.INVISIBLE);
        }

        activity.updateProgressText();
        activity.undoButton.setEnabled(true);
    }
}
