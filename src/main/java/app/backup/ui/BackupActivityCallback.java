/*
 * Holds the BackupActivity whose views BackupCreateTask updates after a backup succeeds or fails.
 */
package app.backup.ui;

import de.lanreno.darttraining.backup.BackupActivity;

public class BackupActivityCallback implements BackupCreateTask.Callback {
    public final BackupActivity activity;

    public BackupActivityCallback(BackupActivity activity) {
        this.activity = activity;
    }
}
