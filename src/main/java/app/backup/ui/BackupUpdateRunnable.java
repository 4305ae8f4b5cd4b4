package app.backup.ui;

import android.view.View;

import de.lanreno.darttraining.backup.BackupActivity;
import de.lanreno.darttraining.backup.BackupActivity.DriveListCallback;

import java.util.List;

public final class BackupUpdateRunnable implements Runnable {
    public final List backups;
    public final DriveListCallback callback;

    public BackupUpdateRunnable(DriveListCallback callback, List backups) {
        this.callback = callback;
        this.backups = backups;
    }

    @Override
    public final void run() {
        BackupActivity.DriveListCallback driveListCallback = this.callback;
        List list = this.backups;
        BackupActivity activity = driveListCallback.activity;
        View view = activity.progressBar;
        View view2 = activity.availableBackupsList;
        View view3 = activity.noBackupText;
        // Cleared and refilled, so entries from an earlier load never remain.
        activity.availableBackups.clear();
        activity.availableBackups.addAll(list);
        // 8 is View.GONE and 0 is View.VISIBLE.
        view.setVisibility(8);
        // An empty result shows only the no-backup text and skips the adapter refresh.
        if (list.isEmpty()) {
            view3.setVisibility(0);
            return;
        }
        view2.setVisibility(0);
        activity.backupAdapter.notifyDataSetChanged();
    }
}
