package app.backup.ui;

import de.lanreno.darttraining.backup.BackupActivity.AvailableBackupAdapter;

/**
 * Stateless, so one shared instance serves every dialog.
 */
public final class CancelDialogListener implements d.h.a.c_2.a_2 {
   public static final CancelDialogListener INSTANCE = new CancelDialogListener();

   @Override
   public final void a(d.h.a.f.a_2 d, int id) {
      int i = AvailableBackupAdapter.defaultViewType;
      ((d.h.a.c_2)d).a();
   }
}
