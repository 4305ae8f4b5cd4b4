package app.backup.ui;

import android.content.Intent;

import de.lanreno.darttraining.backup.BackupActivity;
import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;

/**
 * Holds the adapter whose activity DriveErrorExitRunnable finishes.
 */
public class BackupRestoreCallback implements RestoreTask.RestoreCallback {
    public final AvailableBackupAdapter adapter;

    public BackupRestoreCallback(AvailableBackupAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs on the UI thread. Relaunches the app, as a theme change does, so the restored sheet is
     * loaded from the replaced database.
     */
    @Override
    public void onFinished() {
        BackupActivity activity = adapter.activity;
        activity.busy = false;
        activity.createBackupButton.setEnabled(true);
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(launchIntent);
        }
    }

    /**
     * Runs on the task's background thread.
     */
    @Override
    public void onFailed() {
        adapter.activity.runOnUiThread(new DriveErrorExitRunnable(this));
    }
}
