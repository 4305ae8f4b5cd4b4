package app.backup.ui;

import android.view.View;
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
        // A long toast reports the error, then the progress bar is gone. The button, the rows and
        // the list or no-backup text come back, so a backup can be retried.
        Toast.makeText(activity, R.string.error_with_internet_connection, Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);
        activity.createBackupButton.setEnabled(true);
        activity.busy = false;
        (activity.availableBackups.isEmpty() ? activity.noBackupText : activity.availableBackupsList).setVisibility(View.VISIBLE);
        activity.backupAdapter.notifyDataSetChanged();
    }
}
