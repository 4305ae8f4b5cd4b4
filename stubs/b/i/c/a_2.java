// Stand-in under the short name the code calls: androidx.core.content.ContextCompat (its static lock object).
package b.i.c;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    /** sLock */
    public static final Object a = new Object();
}
