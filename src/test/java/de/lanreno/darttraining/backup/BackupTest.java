/*
 * Robolectric tests of Drive backups, reached as profile, then sign-in, then the backup screen:
 * the signed-out case, creating backups and keeping only five, a failed upload, restoring, and the
 * info dialog. d.e.c.a.c.e0.e_2.folder is pointed at a temporary folder. There each Drive file is
 * one .json record with name, id and parents, and its content is stored in a file named by its id.
 * AsyncTasks are queued on a PausedExecutorService, so settle() must be called to run them and the
 * main-looper work they post.
 */
package de.lanreno.darttraining.backup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.api.services.drive.model.File;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.backup.ui.BackupCreateTask;
import app.database.AppSettings;
import app.results.GameResult;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.profile.ProfileActivity;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Rule
    public TemporaryFolder drive = new TemporaryFolder();
    /**
     * Holds submitted tasks until runAll, so background work runs only when the test settles.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUp() {
        // Set before any activity is built, so all Drive calls in the test use this test's
        // temporary folder.
        d.e.c.a.c.e0.e_2.folder = drive.getRoot();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void close() {
        AppDatabase.INSTANCE = null;
    }

    /** Runs the AsyncTasks in the background and what they post to the main looper, until all is done. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // runAll returns how many tasks it ran. Main-looper callbacks can queue further background
        // tasks, so the loop stops only when a pass runs none.
        while (background.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ProfileActivity openProfile(MainActivity main) {
        main.findViewById(R.id.clickable_toolbar_profile_image).performClick();
        // The profile screen is built from the intent MainActivity started, so it receives the
        // same extras the click supplied.
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static ProfileActivity signIn(MainActivity main) {
        ProfileActivity profile = openProfile(main);
        profile.findViewById(R.id.btn_profile_login).performClick();
        Intent signIn = shadowOf(profile).getNextStartedActivity();
        // The sign-in result is delivered straight back to the profile screen, standing in for the
        // sign-in screen that would otherwise return it.
        shadowOf(profile).receiveResult(signIn, Activity.RESULT_OK, SignInHubActivity.result(profile, signIn));
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /** Opens the backup screen from the profile, granting Drive access when it asks. */
    private BackupActivity openBackup(ProfileActivity profile) {
        profile.findViewById(R.id.layout_profile_backup).performClick();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // A signed-out backup screen finishes on its own. A signed-in one without an adapter has
        // asked for Drive access through startActivityForResult, and that request is answered
        // here.
        if (!backup.isFinishing() && backup.backupAdapter == null) {
            Intent request = shadowOf(backup).getNextStartedActivityForResult().intent;
            shadowOf(backup).receiveResult(request, Activity.RESULT_OK, SignInHubActivity.result(backup, request));
        }
        settle();
        return backup;
    }

    private void createBackup(BackupActivity backup) {
        backup.findViewById(R.id.btn_create_backup).performClick();
        settle();
        // Each creation must end with the backup_created toast, so a failed upload stops the
        // calling test here.
        assertEquals(backup.getString(R.string.backup_created), ShadowToast.getTextOfLatestToast());
    }

    /** The metadata of the local Drive's files. */
    private List<JsonObject> driveFiles() throws Exception {
        List<JsonObject> files = new ArrayList<>();
        // Only .json files are records. Files without that suffix hold file content and are
        // skipped.
        for (java.io.File file : drive.getRoot().listFiles((dir, name) -> name.endsWith(".json"))) {
            files.add(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return files;
    }

    /**
     * Returns every record with this exact name, since several backups can leave files with the
     * same name.
     */
    private List<JsonObject> driveFiles(String name) throws Exception {
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject file : driveFiles()) {
            if (file.get("name").getAsString().equals(name)) {
                named.add(file);
            }
        }
        return named;
    }

    @Test
    public void signedOutBackupShowsToastAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackupActivity backup = openBackup(openProfile(main));
        assertEquals(backup.getString(R.string.login_required_for_backup), ShadowToast.getTextOfLatestToast());
        assertTrue(backup.isFinishing());
    }

    /**
     * Checks the empty state, the folder layout of one backup, the stored sheet id, then that
     * after five more backups only the newest five remain, listed newest first.
     */
    @Test
    public void createdBackupsAreListedNewestFirstAndOnlyFiveKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackupActivity backup = openBackup(signIn(main));
        assertEquals(0, backup.backupAdapter.getCount());
        assertEquals(View.VISIBLE, backup.noBackupText.getVisibility());
        assertEquals(View.GONE, backup.availableBackupsList.getVisibility());

        createBackup(backup);
        assertEquals(1, backup.backupAdapter.getCount());
        assertEquals(View.VISIBLE, backup.availableBackupsList.getVisibility());
        JsonObject folder = driveFiles(BackupCreateTask.DEVICE_NAME).get(0);
        // Each listed backup is a device folder: the adapter's first item has the folder's id.
        assertEquals(backup.backupAdapter.getItem(0).getId(), folder.get("id").getAsString());
        // the device folder lies in the one backup folder in the Drive root
        List<JsonObject> rootFolders = driveFiles().stream().filter(f -> f.getAsJsonArray("parents").contains(new JsonPrimitive("root"))).collect(Collectors.toList());
        assertEquals(1, rootFolders.size());
        assertEquals(rootFolders.get(0).get("id"), folder.getAsJsonArray("parents").get(0));
        // All four database files and currentSheetId.txt must lie directly in the device folder.
        for (String name : new String[] {"db_backup", "db_backup-wal", "db_backup-shm", "currentSheetId.txt"}) {
            assertEquals(name, folder.get("id"), driveFiles(name).get(0).getAsJsonArray("parents").get(0));
        }
        // The file's content is read from the file named by its id in the temporary folder.
        String sheetId = new String(Files.readAllBytes(drive.getRoot().toPath().resolve(
                driveFiles("currentSheetId.txt").get(0).get("id").getAsString())), StandardCharsets.UTF_8);
        assertEquals(new AppSettings(main).getCurrentSheetId().get().toString(), sheetId);

        // Five more backups make six in total. Only five are kept, and the oldest, the first
        // folder, is the one removed.
        for (int i = 0; i < 5; i++) {
            createBackup(backup);
        }
        assertEquals(5, backup.backupAdapter.getCount());
        assertEquals(5, driveFiles(BackupCreateTask.DEVICE_NAME).size());
        assertEquals(5, driveFiles("currentSheetId.txt").size());
        assertTrue(driveFiles(BackupCreateTask.DEVICE_NAME).stream().noneMatch(f -> f.get("id").equals(folder.get("id"))));
        // Created times must strictly decrease down the list, which means newest first with no
        // equal times.
        for (int i = 1; i < 5; i++) {
            File newer = backup.backupAdapter.getItem(i - 1);
            assertTrue(newer.getCreatedTime().getValue() > backup.backupAdapter.getItem(i).getCreatedTime().getValue());
        }
    }

    @Test
    public void failedBackupLeavesTheScreenReadyToRetry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackupActivity backup = openBackup(signIn(main));
        // The Drive can't be reached: its folder lies under a plain file.
        d.e.c.a.c.e0.e_2.folder = new java.io.File(drive.newFile("offline"), "drive");
        backup.findViewById(R.id.btn_create_backup).performClick();
        settle();
        assertEquals(backup.getString(R.string.error_with_internet_connection), ShadowToast.getTextOfLatestToast());
        // After the failure the button is enabled again, busy is cleared, the progress bar is
        // hidden and the empty-state text returns.
        assertTrue(backup.createBackupButton.isEnabled());
        assertFalse(backup.busy);
        assertEquals(View.VISIBLE, backup.noBackupText.getVisibility());
        assertEquals(View.GONE, backup.progressBar.getVisibility());
    }

    @Test
    public void restoreBringsBackDatabaseAndCurrentSheet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppSettings settings = new AppSettings(main);
        long sheetId = settings.getCurrentSheetId().get();
        GameResult first = AppDatabase.getInstance(main).sheetWithResultsDao().getSheetWithResults(sheetId).listGameResults().get(0);
        // The score of 60 is saved before the backup, and the later change to 10 and the new sheet
        // are made only locally.
        first.score = 60;
        AppDatabase.getInstance(main).gameResultDao().insert(first);
        BackupActivity backup = openBackup(signIn(main));
        createBackup(backup);

        // The local sheet changes: its score, then a new sheet.
        first.score = 10;
        AppDatabase.getInstance(main).gameResultDao().insert(first);
        main.gameState.manager.createSheet();
        assertNotEquals(sheetId, (long) settings.getCurrentSheetId().get());

        ListView list = backup.findViewById(R.id.list_available_backups);
        // ListView creates no child views until populated, and the first child is needed to click
        // the newest backup.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(backup.getString(R.string.question_restore),
                ((TextView) confirm.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_message)).getText().toString());
        confirm.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        settle();

        // The restore brings back both the old current sheet id and the database, and then
        // restarts MainActivity.
        assertEquals(sheetId, (long) settings.getCurrentSheetId().get());
        Intent restart = shadowOf(backup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted screen shows the backed-up 60, not the local 10.
        assertEquals("60", ((TextView) restarted.findViewById(R.id.txt_result_total)).getText().toString());
    }

    @Test
    public void infoButtonOpensDriveBackupInfo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The info button shows the Drive backup dialog, which is checked by its title.
        BackupActivity backup = openBackup(signIn(main));
        backup.findViewById(R.id.btn_toolbar_info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(backup.getString(R.string.title_google_drive_backup),
                ((TextView) info.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_title)).getText().toString());
    }
}
