package app.backup.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.room.RoomDatabase;

import com.google.api.services.drive.model.File;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import de.lanreno.darttraining.backup.BackupActivity;
import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;
import de.lanreno.darttraining.repositories.AppDatabase;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class RestoreConfirmListener implements AbstractDialog.OnClickListener {
    public final AvailableBackupAdapter adapter;
    public final ImageView icon;
    public final View progress;
    public final File file;

    public RestoreConfirmListener(AvailableBackupAdapter adapter, ImageView icon, View progress, File file) {
        this.adapter = adapter;
        this.icon = icon;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Objects.requireNonNull(adapter);
        // INVISIBLE keeps the icon's space while the progress view shows.
        icon.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        BackupActivity activity = adapter.activity;
        // Busy is set and the create button disabled before the restore task starts.
        activity.busy = true;
        activity.createBackupButton.setEnabled(false);
        adapter.activity.backupAdapter.notifyDataSetChanged();
        // close the open database before it gets replaced by the restored one
        if (AppDatabase.INSTANCE != null) {
            RoomDatabase roomDatabase = AppDatabase.INSTANCE;
            // Closing happens only when the database is open; the close lock is held around
            // stopping invalidation and closing the open helper, and always released.
            roomDatabase.close();
            // Cleared whenever it was non-null, whether or not it was open.
            AppDatabase.INSTANCE = null;
        }
        // The task starts only after the database reference is dropped; the dialog is closed last.
        new RestoreTask(new WeakReference(adapter.activity.authHelper), file.getId(), new BackupRestoreCallback(adapter)).execute(new Void[0]);
        dialog.dismiss();
    }
}
