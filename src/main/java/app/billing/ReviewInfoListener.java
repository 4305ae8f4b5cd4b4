package app.billing;

import com.google.android.play.core.review.ReviewInfo;

import balloon.UiUtils;

public final class ReviewInfoListener implements d.e.b.d.a.g.a_2 {
    public static final ReviewInfoListener INSTANCE = new ReviewInfoListener();

    @Override
    public final void a(d.e.b.d.a.g.r task) {
        if (task.c()) {
            UiUtils.reviewInfo = (ReviewInfo) task.b();
        }
    }
}
