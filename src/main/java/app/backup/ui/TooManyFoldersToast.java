/*
 * Shows a long toast with the too-many-Drive-folders error, reading the activity from the manager
 * each time it runs.
 */
package app.backup.ui;

import android.app.Activity;
import android.widget.Toast;

import de.lanreno.darttraining.R;

public final class TooManyFoldersToast implements Runnable {
    public final DriveBackupManager manager;

    public TooManyFoldersToast(DriveBackupManager manager){
        this.manager = manager;
    }

    @Override
    public final void run(){
        Activity activity = this.manager.activity;
        // The fixed folder name fills the first format placeholder of the resource string; if the
        // string has no placeholder, the name is dropped.
        Toast.makeText(activity, String.format(activity.getString(R.string.error_too_many_drive_folders), "Dart Pro Training Sheet"), Toast.LENGTH_LONG).show();
    }
}
