package app.training.sheet;

import android.view.View;
import android.widget.Toast;

import de.lanreno.darttraining.R;

/** Deletes the current training sheet with all collected information. */
public final class DeleteSheetAction implements d.h.a.c_2.a_2 {

  /**
   * The fragment supplies the manager, activity and views this action updates.
   */
  public DeleteSheetAction(TrainingSheetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(d.h.a.f.a_2 dialog, int which) {
    TrainingSheetFragment fragment = this.fragment;
    ((d.h.a.c_2) dialog).a();
    TrainingSheetManager manager = fragment.manager;
    // Deletes by the current sheet id, which must be set or requireGameId throws.
    manager.sheetDeleter.deleteSheet(manager.requireGameId());
    // Clear the id after deleting so refreshCurrentSheet's loadSheet creates a new sheet.
    manager.gameRepository.clearCurrentSheetId();
    Toast.makeText(fragment.activity, fragment.G(R.string.sheet_deleted), Toast.LENGTH_LONG).show();
    fragment.refreshCurrentSheet();
    fragment.updateResults(true);
    fragment.cancelButton.setVisibility(View.GONE);
  }

  public final TrainingSheetFragment fragment;
}
