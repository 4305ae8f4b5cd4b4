package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import balloon.UiUtils;

import java.time.Instant;

public final class ReviewFlowCompleteListener implements d.e.b.d.a.g.a_2 {
    public final Activity activity;

    @Override
    public final void a(d.e.b.d.a.g.r task) {
        Context context = this.activity;
        Instant now = Instant.now();
        SharedPreferences.Editor editor = context.getSharedPreferences("appSharedPreferences", 0).edit();
        editor.putLong("settingKeyNewPlayStoreRatingPopupShownDate", now.toEpochMilli());
        editor.apply();
        UiUtils.reviewManager = null;
        UiUtils.reviewInfo = null;
    }

    public ReviewFlowCompleteListener(Activity activity) {
        this.activity = activity;
    }
}
