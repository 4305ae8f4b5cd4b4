/*
 * On click, shows an OK dialog with the Drive backup title and info text from resources. It passes
 * "google_drive.json" unchanged as the note argument of UiUtils.showOkDialogWithNote.
 */
package app.backup.ui;

import android.app.Activity;
import android.view.View;

import balloon.UiUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.backup.BackupActivity;

public final class DriveBackupInfoClickListener implements View.OnClickListener {
    public final BackupActivity activity;

    public DriveBackupInfoClickListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UiUtils.showOkDialogWithNote(activity, activity.getString(R.string.title_google_drive_backup), activity.getString(R.string.info_google_drive_backup), "google_drive.json");
    }
}
