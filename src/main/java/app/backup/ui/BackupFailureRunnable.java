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
        // A long toast (1) reports the error, then the progress bar is set to GONE (8).
        Toast.makeText(activity, R.string.error_with_internet_connection, 1).show();
        activity.progressBar.setVisibility(8);
    }
}
