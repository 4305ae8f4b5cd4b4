// Stand-in under the short name the code calls: Play Core's ReviewManager implementation (library
// internal). No Play Store: the request completes with a (no-op) ReviewInfo and the launched flow completes.
package d.e.b.d.a.e;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import d.e.b.d.a.g.r;

public class f_2 implements ReviewManager {
    /** UI handler */
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(Context context) {
    }

    @Override
    public r<ReviewInfo> requestReviewFlow() {
        r<ReviewInfo> task = new r<>();
        task.e(new ReviewInfo());
        return task;
    }

    @Override
    public r<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        r<Void> task = new r<>();
        // Shows no review dialog; the activity and reviewInfo are ignored.
        task.e(null);
        return task;
    }
}
