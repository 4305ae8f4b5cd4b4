package app.backup.ui;

import android.widget.Toast;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.backup.BackupActivity;

public final class BackupFailureRunnable implements Runnable {
    public final BackupActivityCallback callback;

    public BackupFailureRunnable(BackupActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BackupActivity activity = this.callback.activity;
        // A long toast (1) reports the error, then the progress bar is set to GONE (8). The button,
        // the rows and the list or no-backup text (0 is VISIBLE) come back, so a backup can be retried.
        Toast.makeText(activity, R.string.error_with_internet_connection, 1).show();
        activity.progressBar.setVisibility(8);
        activity.createBackupButton.setEnabled(true);
        activity.busy = false;
        (activity.availableBackups.isEmpty() ? activity.noBackupText : activity.availableBackupsList).setVisibility(0);
        activity.backupAdapter.notifyDataSetChanged();
    }
}
