// Stand-in for Play Core's ReviewManagerFactory.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new d.e.b.d.a.e.f_2(context);
    }
}
