// Stand-in under the short name the code calls: kotlin.jvm.internal.Intrinsics.
package h.g.b;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
