package app.training.sheet;

/**
 * Dialog button action that only dismisses the dialog.
 */
public final class DismissAction implements d.h.a.c_2.a_2 {

  public static final DismissAction INSTANCE = new DismissAction();

  @Override
  public final void a(d.h.a.f.a_2 dialog, int which) {
    ((d.h.a.c_2) dialog).a();
  }
}
