// Stand-in for androidx.viewbinding.ViewBinding (not served here), which the served Balloon library's bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
