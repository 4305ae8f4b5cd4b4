/*
 * When a backup row is clicked, asks for confirmation before any restore starts. Confirming hands
 * the row's file, icon and progress view to RestoreConfirmListener, which starts the restore.
 * Cancelling only dismisses the dialog through the shared CancelDialogListener, so nothing changes
 * until the user confirms.
 */
package app.backup.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.api.services.drive.model.File;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;

import balloon.UiUtils;

public final class RestoreClickListener implements View.OnClickListener {
    public final AvailableBackupAdapter adapter;
    public final File file;
    /**
     * The row's icon and progress view, which RestoreConfirmListener swaps while the restore runs.
     */
    public final ImageView icon;
    public final View progress;

    public RestoreClickListener(AvailableBackupAdapter adapter, File file, ImageView icon, View progress) {
        this.adapter = adapter;
        this.file = file;
        this.icon = icon;
        this.progress = progress;
    }

    @Override
    public final void onClick(View view) {
        Activity backupActivity = adapter.activity;
        // RestoreConfirmListener takes icon, progress and then file, which differs from this
        // class's constructor order of file, icon and progress.
        UiUtils.showConfirmDialog(backupActivity, backupActivity.getString(R.string.title_restore), adapter.activity.getString(R.string.question_restore), new RestoreConfirmListener(adapter, icon, this.progress, file), CancelDialogListener.INSTANCE);
    }
}
