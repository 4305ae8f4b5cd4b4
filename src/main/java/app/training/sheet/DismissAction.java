/*
 * Dialog button handler that only dismisses the dialog; it holds no state, so the single shared
 * INSTANCE serves every dialog.
 */
package app.training.sheet;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class DismissAction implements AbstractDialog.OnClickListener {

  public static final DismissAction INSTANCE = new DismissAction();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
