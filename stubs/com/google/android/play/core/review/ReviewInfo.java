// Stand-in for Play Core's ReviewInfo. It is a no-op review (i() is true), so launching the flow
// completes at once, as with Play Core's own fake review manager.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    /** the review dialog's intent (none here; library internal) */
    public PendingIntent a() {
        return null;
    }

    /** the review is a no-op (library internal) */
    public boolean i() {
        return true;
    }
}
