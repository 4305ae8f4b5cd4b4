// Stand-in under the short name the code calls: androidx.room.util.StringUtil.
package b.u.q;

public class c_2 {
    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
