/*
 * Click handler on the profile screen that starts TranslateAppActivity with an explicit intent on
 * top of the current task.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lanreno.darttraining.profile.ProfileActivity;
import de.lanreno.darttraining.profile.TranslateAppActivity;

import java.util.Objects;

public final class OpenTranslateClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public OpenTranslateClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Fails fast with a NullPointerException if no activity was supplied, before any intent is
        // built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, TranslateAppActivity.class);
        activity.startActivity(intent);
    }
}
