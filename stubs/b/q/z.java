// Stand-in under the short name the code calls: androidx.lifecycle.ViewModel.
package b.q;

import androidx.lifecycle.ViewModel;

public abstract class z extends ViewModel {
}
