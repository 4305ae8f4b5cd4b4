package app.training.sheet;

import android.view.View;
import android.widget.Toast;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import de.lanreno.darttraining.R;

/** Deletes the current training sheet with all collected information. */
public final class DeleteSheetAction implements AbstractDialog.OnClickListener {

  /**
   * The fragment supplies the manager, activity and views this action updates.
   */
  public DeleteSheetAction(TrainingSheetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    TrainingSheetManager manager = fragment.manager;
    // Deletes by the current sheet id, which must be set or requireSheetId throws.
    manager.sheetDeleter.deleteSheet(manager.requireSheetId());
    // Clear the id after deleting so refreshCurrentSheet's loadSheet creates a new sheet.
    manager.settings.clearCurrentSheetId();
    Toast.makeText(fragment.activity, fragment.getString(R.string.sheet_deleted), Toast.LENGTH_LONG).show();
    fragment.refreshCurrentSheet();
    fragment.updateResults(true);
    fragment.cancelButton.setVisibility(View.GONE);
  }

  public final TrainingSheetFragment fragment;
}
