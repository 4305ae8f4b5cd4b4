/*
 * Click handler that opens the privacy policy address from a string resource in whatever app the
 * system picks for viewing it.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.Objects;

public final class OpenPrivacyPolicyClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public OpenPrivacyPolicyClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(activity);
        // Uri.parse does not validate the address; if no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_privacy_policy)));
        activity.startActivity(privacyIntent);
    }
}
