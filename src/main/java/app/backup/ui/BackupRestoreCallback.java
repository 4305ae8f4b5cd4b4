package app.backup.ui;

import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;

/**
 * Holds the adapter whose activity DriveErrorExitRunnable finishes.
 */
public class BackupRestoreCallback implements RestoreTask.RestoreCallback {
    public final AvailableBackupAdapter adapter;

    public BackupRestoreCallback(AvailableBackupAdapter adapter) {
        this.adapter = adapter;
    }
}
