/*
 * Runs when the review flow finishes, whatever the outcome. It stores the current epoch
 * milliseconds under the popup-shown key and clears UiUtils' cached review manager and info, so a
 * later flow must request them again.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import balloon.UiUtils;

import java.time.Instant;

public final class ReviewFlowCompleteListener implements OnCompleteListener {
    public final Activity activity;

    @Override
    public final void onComplete(Task task) {
        Context context = this.activity;
        Instant now = Instant.now();
        SharedPreferences.Editor editor = context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putLong("settingKeyNewPlayStoreRatingPopupShownDate", now.toEpochMilli());
        // apply writes in the background and reports no failure to this code.
        editor.apply();
        UiUtils.reviewManager = null;
        UiUtils.reviewInfo = null;
    }

    public ReviewFlowCompleteListener(Activity activity) {
        this.activity = activity;
    }
}
