/*
 * Restores a backup from the given Drive folder id in the background through
 * DriveBackupManager.restoreSheetId. An IOException sets failed and calls onFailed from the
 * background thread. Otherwise onFinished runs on the UI thread once the work ends, even when the
 * manager was already collected and nothing was restored.
 */
package app.backup.ui;

import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Background task to perform a restore of a specific backup
 */
public class RestoreTask extends AsyncTask<Void, Void, Void> {

    public final WeakReference<DriveBackupManager> managerRef;
    public final String folderId;
    public RestoreCallback callback;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards, so
     * onFinished is skipped exactly when onFailed was called.
     */
    public boolean failed = false;

    public RestoreTask(WeakReference<DriveBackupManager> managerRef, String folderId, RestoreCallback callback) {
        this.managerRef = managerRef;
        this.folderId = folderId;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            DriveBackupManager manager = managerRef.get();
            if (manager != null) {
                manager.restoreSheetId(folderId);
            }
        } catch (IOException e) {
            this.failed = true;
            callback.onFailed();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!failed) {
            callback.onFinished();
        }
    }

    /**
     * Interface which is called when the task is completed or has failed
     */
    public interface RestoreCallback {

        void onFinished();

        void onFailed();

    }
}
