/*
 * Asks the user to confirm discarding the current game, using a delete dialog built from the
 * activity's gameState fragment. Confirming runs DeleteSheetAction on that fragment; the other
 * choice runs the shared DismissAction.
 */
package app.ui.listeners;

import android.view.View;

import balloon.UiUtils;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

import app.training.sheet.DeleteSheetAction;
import app.training.sheet.DismissAction;
import app.training.sheet.TrainingSheetFragment;

public final class DiscardGameClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public DiscardGameClickListener(MainActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // gameState is read at click time, so the dialog acts on whichever sheet fragment is current
    // then.
    TrainingSheetFragment fragment = activity.gameState;
    UiUtils.showDeleteDialog(
            fragment.activity, fragment.getString(R.string.title_discard_game),
            fragment.getString(R.string.question_discard_game),
            new DeleteSheetAction(fragment),
            DismissAction.INSTANCE
    );
  }
}
