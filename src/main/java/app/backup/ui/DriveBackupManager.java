/*
 * Backs up and restores the app's SQLite database, with its -wal and -shm companion files, plus
 * the current sheet id through Google Drive, all under one folder named 'Dart Pro Training Sheet'.
 * The constructor requires a signed-in Google account and a Firebase user, then builds an
 * authorized Drive client that every other method uses. writeSheetIdFile uploads into a folder
 * such as the one findBackupFolder returns or creates, and restoreSheetId takes that folder's id
 * and overwrites the local database files before storing the downloaded sheet id. All Drive calls
 * block, so FileListTask and RestoreTask run them on a background thread.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.firebase.auth.FirebaseAuth;

import app.database.AppSettings;

import d.e.c.a.c.e0.e_2;

import de.lanreno.darttraining.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class DriveBackupManager {

    /**
     * Supplies the OAuth client id string, SharedPreferences, the database path and the UI thread
     * used for the toast.
     */
    public final Activity activity;
    /**
     * Built once in the constructor; every Drive query, upload and download in this class goes
     * through it.
     */
    public Drive driveService;
    /**
     * Receives the restored sheet id in restoreSheetId, while writeSheetIdFile reads the id from
     * SharedPreferences directly.
     */
    public final AppSettings sheetIdStore;
    /**
     * Last signed-in Google account; it is the credential's selected account and the one
     * ensureDriveScope checks.
     */
    public GoogleSignInAccount account;

    /**
     * Throws MissingAccountException when GoogleSignIn has no last account, or when FirebaseAuth
     * has no current user, because the filter then empties the Optional.
     */
    public DriveBackupManager(Activity activity) throws MissingAccountException {
        this.activity = activity;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.oauth_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);
        sheetIdStore = new AppSettings(activity);
        // both a Google account and a Firebase user are required
        this.account = Optional.ofNullable(GoogleSignIn.getLastSignedInAccount(activity))
                .filter(googleSignInAccount -> auth.getCurrentUser() != null)
                .orElseThrow(MissingAccountException::new);
        // The credential asks only for the drive.file scope, so the client sees only files this
        // app created or was given access to.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(activity, Collections.singleton(Scopes.DRIVE_FILE));

        credential.setSelectedAccount(this.account.getAccount());
        HttpTransport httpTransport = new e_2();
        JsonFactory jsonFactory = new GsonFactory();
        driveService = new Drive.Builder(httpTransport, jsonFactory, credential)
                .setApplicationName("Dart Pro Training Sheet")
                .build();

    }

    /**
     * Uploads the database file, then its -wal and -shm files, then currentSheetId.txt holding the
     * current sheet id as decimal text, all into folder. Each create adds a new Drive file and
     * does not replace an older one with the same name. Long.MAX_VALUE stands for no stored id and
     * leads to IllegalStateException, but only after the three database uploads have already run.
     * For a stored id of 42 the text file holds "42".
     */
    public void writeSheetIdFile(File folder) throws IOException {
        uploadDatabaseFile(folder, "");
        uploadDatabaseFile(folder, "-wal");
        uploadDatabaseFile(folder, "-shm");

        long currentSheetId = activity.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE)
                .getLong("settingKeyCurrentSheetId", Long.MAX_VALUE);
        Optional<Long> sheetId = currentSheetId == Long.MAX_VALUE
                ? Optional.empty() : Optional.of(currentSheetId);

        // getBytes uses the platform default charset, matching the default-charset toString that
        // restoreSheetId uses when reading the id back.
        ByteArrayInputStream sheetIdInputStream = new ByteArrayInputStream(
                sheetId.orElseThrow(IllegalStateException::new)
                        .toString()
                        .getBytes());
        File fileMetadata = new File();
        fileMetadata.setName("currentSheetId.txt")
                .setParents(Collections.singletonList(folder.getId()));
        InputStreamContent mediaContent = new InputStreamContent("text/plain", sheetIdInputStream);
        File file = driveService.files().create(fileMetadata, mediaContent)
                .setFields("id,name")
                .execute();
    }

    /**
     * Searches the whole drive for non-trashed folders with the backup name: exactly one is
     * returned, none creates it at the drive root (empty parents list), and two or more post
     * TooManyFoldersToast to the UI thread and throw a RuntimeException, which is not an
     * IOException.
     */
    public File findBackupFolder() throws IOException {
        FileList result = driveService.files().list()
                .setQ("mimeType='application/vnd.google-apps.folder'" +
                        " and name='Dart Pro Training Sheet'" +
                        " and trashed=false")
                .setSpaces("drive")
                .execute();
        List<File> folders = result.getFiles();
        if (folders.size() == 1) {
            return folders.get(0);
        } else if (folders.size() == 0) {
            return createFolder("Dart Pro Training Sheet", Collections.emptyList());
        } else {
            activity.runOnUiThread(new TooManyFoldersToast(this));
            throw new RuntimeException("More than one drive-folder with name 'Dart Pro Training Sheet' found");
        }
    }

    /**
     * Returns whether account already holds the drive.file scope. If not, it starts a permission
     * request that also asks for email and returns false; the outcome arrives later in the
     * activity's onActivityResult with resultCode as the request code, so the caller waits for
     * that before using Drive.
     */
    public boolean ensureDriveScope(Activity activity, int resultCode) {
        Scope driveScope = new Scope(Scopes.DRIVE_FILE);
        boolean hasPermissions = GoogleSignIn.hasPermissions(account, driveScope);
        if (!hasPermissions) {
            GoogleSignIn.requestPermissions(activity, resultCode, account, driveScope, new Scope("email"));
        }
        return hasPermissions;
    }

    /**
     * Downloads the three database files over the local ones first, then reads currentSheetId.txt
     * from the same folder and stores its number; if a later download fails, the sheet id stays
     * unchanged although earlier local files may already be overwritten.
     */
    public void restoreSheetId(String folderId) throws IOException {
        downloadDatabaseFile(folderId, "");
        downloadDatabaseFile(folderId, "-wal");
        downloadDatabaseFile(folderId, "-shm");

        FileList result = driveService.files().list()
                .setQ("mimeType='text/plain'" +
                        " and name='currentSheetId.txt'" +
                        " and parents in '" + folderId +
                        "' and trashed=false")
                .setSpaces("drive")
                .setFields("nextPageToken, files(id, name, createdTime)")
                .execute();
        List<File> files = result.getFiles();
        // Takes the first match; an empty result makes get(0) throw IndexOutOfBoundsException.
        File file = files.get(0);
        OutputStream outputStream = new ByteArrayOutputStream();
        driveService.files().get(file.getId())
                .executeMediaAndDownloadTo(outputStream);
        outputStream.close();

        // The whole file text is parsed, so "42" becomes sheet id 42; any other content throws
        // NumberFormatException.
        sheetIdStore.setCurrentSheetId(Long.parseLong(outputStream.toString()));

    }

    /**
     * Creates a Drive folder inside the given parents, or at the drive root when the list is
     * empty; the returned metadata holds only the id because fields is limited to id.
     */
    public File createFolder(String name, List<String> parents) throws IOException {
        File fileMetadata = new File();
        fileMetadata.setName(name);
        fileMetadata.setMimeType("application/vnd.google-apps.folder");
        fileMetadata.setParents(parents);

        File file = driveService.files().create(fileMetadata)
                .setFields("id")
                .execute();
        return file;
    }

    /**
     * Downloads db_backup plus the suffix from the folder and writes it over the local database
     * path with the same suffix, so '-wal' maps db_backup-wal to currentSheetDb-wal. The first
     * matching file is used, and try-with-resources closes the local stream even when the download
     * throws.
     */
    public final void downloadDatabaseFile(String folderId, String fileNameSuffix) throws IOException {
        FileList result = driveService.files().list()
                .setQ("mimeType='application/vnd.sqlite3'" +
                        " and name='db_backup" + fileNameSuffix +
                        "' and parents in '" + folderId +
                        "' and trashed=false")
                .setSpaces("drive")
                .setFields("nextPageToken, files(id, name, createdTime)")
                .execute();
        List<File> files = result.getFiles();

        File file = files.get(0);

        String currentSheetDbPath = activity.getDatabasePath("currentSheetDb") + fileNameSuffix;
        try (OutputStream outputStream = new FileOutputStream(currentSheetDbPath)) {
            driveService.files().get(file.getId())
                    .executeMediaAndDownloadTo(outputStream);
        }
    }

    /**
     * Lists every non-trashed child of the given folder, newest first by createdTime, with id,
     * name and createdTime filled in; the parameter is the folder's File, and its id goes into the
     * query.
     */
    public final List<File> listBackupFiles(File folderId) throws IOException {
        FileList result = driveService.files().list()
                .setQ("parents in '" + folderId.getId() + "' and trashed=false")
                .setOrderBy("createdTime desc")
                .setSpaces("drive")
                .setFields("files(id, name, createdTime)")
                .execute();
        return result.getFiles();
    }

    /**
     * Uploads the local database file with the suffix appended, for example currentSheetDb-shm as
     * db_backup-shm, typed application/vnd.sqlite3 so the mime type filter in downloadDatabaseFile
     * finds it again.
     */
    public final void uploadDatabaseFile(File folder, String fileNameSuffix) throws IOException {
        File fileMetadata = new File();
        fileMetadata.setName("db_backup" + fileNameSuffix)
                .setParents(Collections.singletonList(folder.getId()));
        java.io.File fileContent = new java.io.File(activity.getDatabasePath("currentSheetDb")
                + fileNameSuffix);
        FileContent mediaContent = new FileContent(
                "application/vnd.sqlite3", fileContent);
        File file = driveService.files().create(fileMetadata, mediaContent)
                .setFields("id,name")
                .execute();
    }
}
