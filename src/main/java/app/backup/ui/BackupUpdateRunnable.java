/*
 * Copies a fetched list of backups into the activity's availableBackups and swaps the progress bar
 * for either the no-backup text or the backup list.
 */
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
        BackupActivity activity = callback.activity;
        // Clearing before adding replaces the earlier contents, so repeated loads do not stack up
        // duplicates.
        activity.availableBackups.clear();
        activity.availableBackups.addAll(backups);
        activity.progressBar.setVisibility(View.GONE);
        // An empty result shows only the no-backup text and returns early; the list's visibility
        // is left as it was, and the adapter is not notified.
        if (backups.isEmpty()) {
            activity.noBackupText.setVisibility(View.VISIBLE);
            return;
        }
        activity.availableBackupsList.setVisibility(View.VISIBLE);
        activity.backupAdapter.notifyDataSetChanged();
    }
}
