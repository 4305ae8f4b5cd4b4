/*
 * Countdown timer that acts only when it finishes. It shows the presenter's current board number,
 * makes the undo button visible and slides the number in from the right.
 */
package app.games.helpers;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;

public class RightFlyInTimer extends CountDownTimer {

    public final HitOneTargetActivity activity;

    public RightFlyInTimer(HitOneTargetActivity activity, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        // The number is read when the timer finishes, not when it is built, unlike LeftFlyInTimer.
        activity.numberToThrowText.setText(activity.presenter.currentBoardNumber.labelFor(activity.targetType));
        activity.undoButton.setVisibility(View.VISIBLE);
        activity.numberToThrowText.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.fly_in_from_right));
    }
}
