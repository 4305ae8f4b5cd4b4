/*
 * Adds no views or behavior of its own. The constructor only forwards the binding component and
 * the root to SheetDetailBinding.
 */
package app.statistics;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the landscape sheet detail layout, which holds the same bound views as the portrait one.
 */
public class SheetDetailLandBinding extends SheetDetailBinding {

    public SheetDetailLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
