// Stand-in under the short name the code calls: Play services Preconditions.checkArgument. Kept under
// this name for app/billing's AdManager, which this tidy leaves as it is; other callers use
// com.google.android.gms.common.internal.Preconditions.
package d.e.b.b.c;

public final class a_2 {
    private a_2() {
    }

    /** checkArgument */
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
