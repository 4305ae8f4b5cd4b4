// Stand-in under the short name the code calls: Play services Preconditions (merged with ApiExceptionUtil.fromStatus).
package d.e.b.b.c;

import com.google.android.gms.common.api.Status;

public final class a_2 {
    private a_2() {
    }

    /** checkArgument */
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** checkNotEmpty */
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkNotNull */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** ApiExceptionUtil.fromStatus */
    public static d.e.b.b.d.m.b_2 z(Status status) {
        return new d.e.b.b.d.m.b_2(status);
    }
}
