/*
 * Opens ProfileActivity with an explicit intent each time the view is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.Objects;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null activity fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
