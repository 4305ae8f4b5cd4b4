/*
 * Shows a long internet-error toast and then finishes the backup activity.
 * BackupRestoreCallback.onFailed posts it to the UI thread after a restore fails.
 */
package app.backup.ui;

import android.widget.Toast;

import de.lanreno.darttraining.R;

public final class DriveErrorExitRunnable implements Runnable {
    public final BackupRestoreCallback callback;

    public DriveErrorExitRunnable(BackupRestoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Toast.makeText(callback.adapter.activity, R.string.error_with_internet_connection, Toast.LENGTH_LONG).show();
        callback.adapter.activity.finish();
    }
}
