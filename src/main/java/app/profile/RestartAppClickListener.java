/*
 * Click handler for a theme choice: it sets the Theme key of the given map entry as the color
 * scheme, then starts the app's launch activity again.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import de.lanreno.darttraining.profile.ProfileActivity;

import app.billing.Theme;

import java.util.Map;

public final class RestartAppClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    /**
     * The key must be a Theme or the cast in onClick throws; the value is not read here.
     */
    public final Map.Entry entry;

    public RestartAppClickListener(ProfileActivity activity, Map.Entry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity thisContext = this.activity;

        thisContext.settings.setColorScheme((Theme) entry.getKey());
        // Relaunch the app so the chosen theme is applied
        final String packageName = thisContext.getBaseContext().getPackageName();
        final Intent launchIntent = thisContext.getBaseContext().getPackageManager().getLaunchIntentForPackage(packageName);
        // If the package has no launch intent, the scheme is still set but nothing restarts.
        if (launchIntent != null) {
            // CLEAR_TOP removes activities stacked above the launch activity when it is already in
            // the task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            thisContext.startActivity(launchIntent);
        }
    }
}
