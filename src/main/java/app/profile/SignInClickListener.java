package app.profile;

import android.view.View;

import de.lanreno.darttraining.profile.ProfileActivity;

import app.billing.ConsentFormHolder;

import java.util.Objects;

/**
 * Each click builds a new ConsentFormHolder with false and calls load() on its form. No holder is
 * reused between clicks.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public SignInClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(activity);
        new ConsentFormHolder(activity, false).form.load();
    }
}
