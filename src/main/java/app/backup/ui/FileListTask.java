/*
 * Finds or creates the backup folder through DriveBackupManager on a background thread, lists its
 * files newest first, and then hands the list to FileListCallback.onFinished on the UI thread. If
 * the manager has already been garbage-collected or any exception occurs, an empty list is
 * delivered instead. On an exception, onError is also called first, from the background thread.
 */
package app.backup.ui;

import android.os.AsyncTask;

import com.google.api.services.drive.model.File;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Background task to retrieve the list of available backups
 */
public class FileListTask extends AsyncTask<Void, Void, List<File>> {

    public WeakReference<DriveBackupManager> managerRef;
    public FileListCallback callback;

    public FileListTask(WeakReference<DriveBackupManager> managerRef, FileListCallback callback) {
        this.managerRef = managerRef;
        this.callback = callback;
    }

    @Override
    public List<File> doInBackground(Void... voids) {
        DriveBackupManager manager = managerRef.get();
        if (manager != null) {
            try {
                return manager.listBackupFiles(manager.findBackupFolder());
            } catch (Exception e) {
                callback.onError();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void onPostExecute(List<File> files) {
        super.onPostExecute(files);
        callback.onFinished(files);
    }

    /**
     * Interface which is called when the task is completed, passing in the list of files
     */
    public interface FileListCallback {
        void onFinished(List<File> files);

        void onError();

    }
}
