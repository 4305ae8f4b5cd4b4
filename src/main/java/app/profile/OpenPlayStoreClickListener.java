/*
 * Click handler that opens the store page whose address is kept in a string resource, letting the
 * system pick the app that views it.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

import java.util.Objects;

public final class OpenPlayStoreClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public OpenPlayStoreClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(activity);
        // Uri.parse does not validate the address; if no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        Intent playstoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_playstore)));
        activity.startActivity(playstoreIntent);
    }
}
