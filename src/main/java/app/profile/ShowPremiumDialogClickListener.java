package app.profile;

import android.app.Activity;
import android.view.View;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;

/**
 * Passes the premium title, the ownership text and the "diamond.json" asset name to
 * UiUtils.showOkDialogWithNote.
 */
public final class ShowPremiumDialogClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ShowPremiumDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        balloon.UiUtils.showOkDialogWithNote(activity, activity.getString(R.string.title_premium), activity.getString(R.string.you_own_premium), "diamond.json");
    }
}
