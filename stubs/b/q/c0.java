// Stand-in under the short name the code calls: androidx.lifecycle.ViewModelStoreOwner.
package b.q;

import androidx.lifecycle.ViewModelStoreOwner;

public interface c0 extends ViewModelStoreOwner {
}
