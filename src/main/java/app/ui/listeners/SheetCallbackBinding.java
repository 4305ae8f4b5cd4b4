/*
 * Implements BillingManager.Callback but adds no methods here. It only keeps a MainActivity and an
 * AppSettings named navigator for other code to read.
 */
package app.ui.listeners;

import de.lanreno.darttraining.MainActivity;

import app.billing.BillingManager;
import app.database.AppSettings;

public final class SheetCallbackBinding implements BillingManager.Callback {

  public final MainActivity mainActivity;
  public final AppSettings navigator;

  public SheetCallbackBinding(MainActivity mainActivity, AppSettings navigator) {
    this.mainActivity = mainActivity;
    this.navigator = navigator;
  }
}
