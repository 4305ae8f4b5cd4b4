/*
 * Starts UpgradePremiumActivity from the profile screen exactly as OpenUpgradeClickListener does;
 * the two classes have the same body.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lanreno.darttraining.profile.ProfileActivity;
import de.lanreno.darttraining.profile.UpgradePremiumActivity;

import java.util.Objects;

public final class OpenUpgradeFromProfileClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public OpenUpgradeFromProfileClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Fails fast with a NullPointerException if no activity was supplied, before any intent is
        // built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, UpgradePremiumActivity.class);
        activity.startActivity(intent);
    }
}
