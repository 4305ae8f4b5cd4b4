package app.backup.ui;

import android.view.View;

import de.lanreno.darttraining.backup.BackupActivity;

import java.lang.ref.WeakReference;

public final class BackupStartClickListener implements View.OnClickListener {
    public final BackupActivity activity;

    public BackupStartClickListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled and busy set before the task starts; onPostExecute restores both
        // on success, BackupFailureRunnable on failure.
        activity.createBackupButton.setEnabled(false);
        activity.busy = true;
        activity.availableBackupsList.setVisibility(View.GONE);
        activity.noBackupText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.backupAdapter.notifyDataSetChanged();
        // The task gets only a weak reference to authHelper.
        new BackupCreateTask(new WeakReference(activity.authHelper), new BackupActivityCallback(activity)).execute(new Void[0]);
    }
}
