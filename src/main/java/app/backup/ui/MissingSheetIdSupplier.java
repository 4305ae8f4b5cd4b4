/*
 * Each call returns a new RuntimeException with a fixed message instead of throwing it.
 */
package app.backup.ui;

import java.util.function.Supplier;

public final class MissingSheetIdSupplier implements Supplier {
  public static final MissingSheetIdSupplier INSTANCE = new MissingSheetIdSupplier();

  @Override
  public final Object get() {
    return new RuntimeException("SharedPrefereces CurrentSheetId not found!");
  }
}
