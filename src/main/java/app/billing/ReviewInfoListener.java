/*
 * Caches the ReviewInfo from a successful request in UiUtils.reviewInfo. A failed task leaves the
 * earlier value, null or not, in place.
 */
package app.billing;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import balloon.UiUtils;

public final class ReviewInfoListener implements OnCompleteListener {
    public static final ReviewInfoListener INSTANCE = new ReviewInfoListener();

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            UiUtils.reviewInfo = (ReviewInfo) task.getResult();
        }
    }
}
