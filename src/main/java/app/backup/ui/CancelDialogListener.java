/*
 * A stateless dialog listener whose only action is to dismiss the dialog, so one shared INSTANCE
 * serves every caller.
 */
package app.backup.ui;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;

public final class CancelDialogListener implements AbstractDialog.OnClickListener {
   public static final CancelDialogListener INSTANCE = new CancelDialogListener();

   @Override
   public final void onClick(DialogInterface d, int id) {
      d.dismiss();
   }
}
