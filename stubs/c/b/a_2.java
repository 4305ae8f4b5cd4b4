// Stand-in under the short name the code calls: butterknife.internal.Utils.
package c.b;

import android.view.View;

import butterknife.internal.Utils;

public final class a_2 {
    private a_2() {
    }

    /** findRequiredViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
