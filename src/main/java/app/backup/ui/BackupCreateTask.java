/*
 * Creates a Drive backup on a background thread. It finds the backup folder and creates a folder
 * named after this device inside it. It writes the sheet id file into that folder, then deletes
 * every listed backup past the first five. Any exception posts BackupFailureRunnable to the UI
 * thread and sets failed. On the UI thread, onPostExecute then restores the screen only when
 * failed is still false. Both paths cast callback to BackupActivityCallback, so it must be one.
 */
package app.backup.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.api.services.drive.model.File;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.backup.BackupActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class BackupCreateTask extends AsyncTask<Void, Void, Void> {
  /**
   * Manufacturer and model joined by one space, computed once when the class loads; it becomes the
   * name of the new device folder.
   */
  public static final String DEVICE_NAME = String.format("%s %s", android.os.Build.MANUFACTURER, Build.MODEL);
  public Callback callback;
  public WeakReference<DriveBackupManager> activityRef;
  public boolean failed = false;

  public BackupCreateTask(WeakReference<DriveBackupManager> activity, Callback callback) {
    activityRef = activity;
    this.callback = callback;
  }

  @Override
  public Void doInBackground(Void... voids) {
    // The manager is held weakly, so the task does not keep it alive; if it has been collected,
    // all Drive work is skipped.
    final DriveBackupManager manager = activityRef.get();
    if (manager != null) {
      try {
        File dartBackupFolder = manager.findBackupFolder();
        // The backup folder is the only parent of the new device folder.
        List<String> parentDirs = Collections.singletonList(dartBackupFolder.getId());
        File deviceFolder = manager.createFolder(DEVICE_NAME, parentDirs);
        manager.writeSheetIdFile(deviceFolder);

        // delete every backup after the first five
        manager.listBackupFiles(manager.findBackupFolder()).stream()
               .skip(5)
               .forEach(new DeleteDriveFileConsumer(manager));

      } catch (Exception e) {
        // doInBackground runs off the UI thread, so the toast and view changes are handed to
        // runOnUiThread instead of being done here.
        BackupActivityCallback activityCallback = (BackupActivityCallback) callback;
        activityCallback.activity.runOnUiThread(new BackupFailureRunnable(activityCallback));
        // Read later in onPostExecute to keep the success toast and the list reload from running
        // after a failure.
        failed = true;
      }
    }
    return null;
  }

  @Override
  public void onPostExecute(Void value) {
    super.onPostExecute(value);
    if (!failed) {
      BackupActivity activity = ((BackupActivityCallback) callback).activity;
      // Logged only on success, with no extra parameters.
      activity.backupManager.analytics.logEvent("backup_create", null);
      // Undoes what BackupStartClickListener set before the task started: the button is
      // re-enabled, busy is cleared and the progress bar is hidden.
      activity.createBackupButton.setEnabled(true);
      activity.busy = false;
      activity.availableBackupsList.setVisibility(View.VISIBLE);
      activity.noBackupText.setVisibility(View.VISIBLE);
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.loadAvailableBackups();
      Toast.makeText(activity, R.string.backup_created, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Declares no methods; the task reaches the activity only by casting to BackupActivityCallback.
   */
  public interface Callback {
  }
}
