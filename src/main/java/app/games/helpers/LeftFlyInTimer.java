/*
 * Countdown timer that does nothing per tick and, when the time is up, shows a board number on the
 * activity and slides it in from the left. The number is fixed at construction and labelled for
 * the activity's target type at finish time.
 */
package app.games.helpers;

import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;

import app.billing.DartNumber;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;

public class LeftFlyInTimer extends CountDownTimer {

    public final HitOneTargetActivity activity;
    /**
     * Captured when the timer is built, so later changes to the presenter's number do not change
     * what is shown.
     */
    public final DartNumber boardNumber;

    public LeftFlyInTimer(HitOneTargetActivity activity, long millis,
                   long countDownInterval, DartNumber boardNumber) {
        super(millis, countDownInterval);
        this.activity = activity;
        this.boardNumber = boardNumber;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        activity.numberToThrowText.setText(boardNumber.labelFor(activity.targetType));
        activity.numberToThrowText.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.fly_in_from_left));
    }
}
