// Stand-in under the short name the code calls: androidx.lifecycle.ViewModelProvider.
package b.q;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class a0 extends ViewModelProvider {
    public a0(c0 owner) {
        super(owner);
    }

    /** get */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
