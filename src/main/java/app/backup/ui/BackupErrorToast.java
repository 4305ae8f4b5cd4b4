/*
 * Shows a long toast reporting an internet connection error in the activity held by a
 * DriveListCallback. Creating a Toast needs a thread with a Looper, such as the UI thread.
 */
package app.backup.ui;

import android.app.Activity;
import android.widget.Toast;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.backup.BackupActivity.DriveListCallback;

public final class BackupErrorToast implements Runnable {
    public final DriveListCallback callback;

    public BackupErrorToast(DriveListCallback callback){
        this.callback = callback;
    }

    @Override
    public final void run(){
        Activity activity = this.callback.activity;
        Toast.makeText(activity, activity.getString(R.string.error_with_internet_connection), Toast.LENGTH_LONG).show();
    }
}
