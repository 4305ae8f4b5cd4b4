/*
 * Shows the user's backups on Google Drive in a list and lets them create or restore one. onCreate
 * applies the stored color scheme, builds the toolbar and asks for Drive access. If access is
 * already granted the list loads right away; otherwise it loads in onActivityResult once request
 * 2233 comes back OK. Loading runs a FileListTask, and its DriveListCallback passes the outcome
 * back on the UI thread. The adapter draws rows from the shared availableBackups list, and the
 * busy flag decides whether rows can be clicked.
 */
package de.lanreno.darttraining.backup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.api.services.drive.model.File;

import de.lanreno.darttraining.R;

import app.backup.ui.BackupErrorToast;
import app.backup.ui.BackupStartClickListener;
import app.backup.ui.BackupUpdateRunnable;
import app.backup.ui.DriveBackupInfoClickListener;
import app.backup.ui.DriveBackupManager;
import app.backup.ui.FileListTask;
import app.backup.ui.MissingAccountException;
import app.backup.ui.RestoreClickListener;
import app.billing.AdManager;
import app.billing.AnalyticsHolder;
import app.billing.Theme;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BackupActivity extends AppCompatActivity {

    public View availableBackupsList;
    public View noBackupText;
    public View progressBar;
    public ArrayAdapter<File> backupAdapter;
    public View createBackupButton;
    /**
     * Backing list for every AvailableBackupAdapter, which is built over this same instance, so
     * whatever this list holds is what the list view can show.
     */
    public List<File> availableBackups = new ArrayList<>();
    public DriveBackupManager authHelper;
    public AnalyticsHolder backupManager;
    /**
     * Read in getView: while true, newly drawn rows are disabled so no restore can be started.
     */
    public boolean busy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set color scheme
        Resources.Theme theme = getTheme();
        // An empty stored value means Theme.DEFAULT; any other value must match a Theme constant
        // exactly, or Enum.valueOf throws IllegalArgumentException. The style is applied before
        // setContentView so the inflated layout picks it up.
        String colorScheme = getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE)
                .getString("settingKeyColorScheme", "");
        theme.applyStyle((colorScheme.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorScheme)).styleRes, true);

        super.onCreate(savedInstanceState);

        // activate layout
        setContentView(R.layout.activity_backup);

        // setup toolbar with navigation icons
        Toolbar toolbar = findViewById(R.id.toolbar_backup_include);
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(R.drawable.google_drive_logo);
        setTitle(" Google Drive Backup");

        final View infoButton = findViewById(R.id.btn_toolbar_info);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(new DriveBackupInfoClickListener(this));

        // show banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AdManager.showBannerAd(adContainerView, this);

        // If no account is available, the MissingAccountException raised during this setup is
        // caught below, a toast is shown and the activity closes.
        try {
            authHelper = new DriveBackupManager(this);
            backupManager = new AnalyticsHolder(this);

            // 2233 is the request code answered in onActivityResult
            boolean hasFullDriveAccess = authHelper.ensureDriveScope(this, 2233);

            // These views must be looked up before showBackupList runs, because
            // loadAvailableBackups switches their visibility at once.
            availableBackupsList = findViewById(R.id.list_available_backups);
            progressBar = findViewById(R.id.progressBar_cyclic_available_backups);
            noBackupText = findViewById(R.id.txt_no_backup_available_yet);
            createBackupButton = findViewById(R.id.btn_create_backup);
            createBackupButton.setOnClickListener(new BackupStartClickListener(this));

            // When access is not yet granted, nothing loads here; onActivityResult loads the list
            // later.
            if (hasFullDriveAccess) {
                showBackupList();
            }
        } catch (MissingAccountException e) {
            Toast.makeText(this, R.string.login_required_for_backup, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Each call makes a new adapter over the same availableBackups list and then starts a fresh
     * Drive listing.
     */
    public final void showBackupList() {
        ListView availableBackupsView = findViewById(R.id.list_available_backups);
        backupAdapter = new AvailableBackupAdapter(this, R.layout.row_available_backup);
        availableBackupsView.setAdapter(backupAdapter);
        loadAvailableBackups();
    }

    public final void loadAvailableBackups() {
        // The list and the empty-state text stay hidden behind the spinner until the callback
        // decides what to show.
        availableBackupsList.setVisibility(View.GONE);
        noBackupText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The task gets only a WeakReference to the Drive helper; the result arrives through
        // DriveListCallback.
        new FileListTask(new WeakReference<>(authHelper), new DriveListCallback(this)).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2233 from ensureDriveScope is handled; any other code goes only to the
        // superclass. Declining access ends the activity with a toast.
        if (requestCode == 2233) {
            if (resultCode == RESULT_OK) {
                showBackupList();
            } else {
                Toast.makeText(this, R.string.error_getting_drive_permission, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    public class AvailableBackupAdapter extends ArrayAdapter<File> {

        /**
         * Outer activity, exposed so that code given this adapter, such as RestoreClickListener,
         * can reach it.
         */
        public final BackupActivity activity = BackupActivity.this;
        public final int layoutResId;

        public AvailableBackupAdapter(Context context, int layoutResourceId) {
            // Passing availableBackups makes the adapter read directly from the activity's list.
            super(context, layoutResourceId, availableBackups);
            this.layoutResId = layoutResourceId;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // A recycled row is reused; a new row is inflated without a parent only when none is
            // given.
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                row = inflater.inflate(layoutResId, null);
            }

            File backup = getItem(position);

            // A null item leaves the row exactly as inflated or recycled.
            if (backup != null) {
                Animation rowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.blend_in);
                row.setAnimation(rowAnim);

                TextView creationDate = row.findViewById(R.id.txt_available_backup_creation_date);
                TextView phone = row.findViewById(R.id.txt_available_backup_phone);
                ImageView restoreButton = row.findViewById(R.id.btn_restore_backup);
                View progressBar = row.findViewById(R.id.progressBar_cyclic_restore_backup);
                row.setEnabled(!busy);
                row.setOnClickListener(new RestoreClickListener(this, backup, restoreButton, progressBar));


                // getCreatedTime is a Drive DateTime whose getValue is epoch milliseconds,
                // formatted in the device's short date and time style; a missing time shows "No
                // Time".
                String dateText = "No Time";
                if (backup.getCreatedTime() != null) {
                    Date date = new Date(backup.getCreatedTime().getValue());
                    DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
                    dateText = dateFormat.format(date);
                }
                creationDate.setText(dateText);
                String name = backup.getName();
                // A missing file name shows "No Name".
                phone.setText(name == null ? "No Name" : name);
            }
            return row;
        }
    }

    /**
     * Hands the listing result to the UI thread: BackupUpdateRunnable fills the list, BackupErrorToast
     * reports a failure.
     */
    public static class DriveListCallback implements FileListTask.FileListCallback {
        /**
         * Strong reference to the activity, used only to post work to its UI thread.
         */
        public final BackupActivity activity;

        public DriveListCallback(BackupActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinished(List<File> files) {
            // Both methods go through runOnUiThread, so the task may call them from any thread.
            activity.runOnUiThread(new BackupUpdateRunnable(this, files));
        }

        @Override
        public void onError() {
            activity.runOnUiThread(new BackupErrorToast(this));
        }
    }
}
