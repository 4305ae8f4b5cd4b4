/*
 * Undoes the last hit-one-target visit: it moves the presenter back to the previous board number,
 * deletes that number's stored visit, refreshes the results and animates the target text back in
 * from the left.
 */
package app.games.helpers;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.billing.DartNumber;
import app.results.Visit;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;

public final class HitOneTargetNextListener implements View.OnClickListener {
    private final HitOneTargetActivity activity;

    public HitOneTargetNextListener(HitOneTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled while the undo runs, and re-enabled as the last step.
        activity.undoButton.setEnabled(false);
        // With no previous number, PreviousNumberMissingSupplier supplies the exception that is
        // thrown.
        DartNumber previous = activity.presenter.previousNumber()
            .orElseThrow(PreviousNumberMissingSupplier.instance);
        // The visit is looked up by the presenter's visitId and by the previous number's label for
        // the current target type.
        Visit visit = activity.presenter.visitRepository
            .findVisit(activity.presenter.visitId, previous.labelFor(activity.presenter.targetType));
        activity.presenter.visitRepository.delete(visit);
        activity.presenter.setCurrentBoardNumber(previous);

        DartNumber number = activity.presenter.currentBoardNumber;
        activity.refreshResults();

        // Back at the activity's first number nothing remains to undo, so the undo button and
        // results table are hidden.
        if (number.equals(activity.firstNumber)) {
            activity.undoButton.setVisibility(View.GONE);
            activity.resultsTable.setVisibility(View.INVISIBLE);
        }

        activity.showBullHelpIfNeeded(number);

        activity.numberToThrowText.startAnimation(AnimationUtils.loadAnimation(activity,
            R.anim.fly_out_to_right));
        new LeftFlyInTimer(activity, 100L, 100L,
            number).start();
        activity.undoButton.setEnabled(true);
    }
}
