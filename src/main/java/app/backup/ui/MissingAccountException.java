/*
 * Signals that DriveBackupManager found no signed-in Google account or no Firebase user.
 */
package app.backup.ui;

public class MissingAccountException extends Exception {
}
