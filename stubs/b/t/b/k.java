// Stand-in under the short name the code calls: androidx.recyclerview.widget.DefaultItemAnimator.
package b.t.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
