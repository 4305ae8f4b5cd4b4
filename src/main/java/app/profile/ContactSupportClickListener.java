/*
 * Click handler that opens the system chooser for sending an email to the support address, with a
 * subject and greeting already filled in.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.AboutAppActivity;

import java.util.Objects;

public final class ContactSupportClickListener implements View.OnClickListener {

    public final AboutAppActivity activity;

    public ContactSupportClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(activity);
        // ACTION_SENDTO with a mailto URI and an empty recipient limits the choice to email apps;
        // the actual recipient is supplied through EXTRA_EMAIL below.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Dart Pro Training Sheet");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi Alex,\n");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.email_support)});
        // createChooser shows the picker on every click, even when the user has set a default
        // email app.
        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.popup_title_translate_app)));
    }
}
