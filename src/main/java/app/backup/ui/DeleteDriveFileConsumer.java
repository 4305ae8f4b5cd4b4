/*
 * Deletes each Drive file it is given through the manager's Drive service. BackupCreateTask uses
 * it to prune backups past the first five. An IOException is wrapped in UncheckedIOException
 * because accept cannot throw checked exceptions. In that stream, this stops the remaining
 * deletions and lands in the task's catch.
 */
package app.backup.ui;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.function.Consumer;

public final class DeleteDriveFileConsumer implements Consumer {
    public final DriveBackupManager manager;

    public DeleteDriveFileConsumer(DriveBackupManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        // Any element that is not a Drive File throws ClassCastException.
        File file = (File) obj;
        Objects.requireNonNull(manager);
        try {
            manager.driveService.files().delete(file.getId()).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
