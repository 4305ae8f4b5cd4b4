package app.statistics;

import android.view.View;

/**
 * Binds the landscape sheet detail layout, which holds the same bound views as the portrait one.
 */
public class SheetDetailBinding2 extends SheetDetailBinding {

    public SheetDetailBinding2(b.l.d_2 bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
