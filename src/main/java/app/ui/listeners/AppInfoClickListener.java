package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import balloon.UiUtils;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

public final class AppInfoClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public AppInfoClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Title and text are looked up from resources on every click, then handed to UiUtils.showOkDialog.
    UiUtils.showOkDialog(activity, activity.getString(R.string.app_name),
        activity.getString(R.string.explanation_training_sheet));
  }
}
