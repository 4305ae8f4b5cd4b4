// Stand-in for androidx.viewbinding.ViewBinding (not served on Maven Central): the interface the
// Balloon library's generated layout bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
