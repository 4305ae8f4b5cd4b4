// Stand-in under the short name the code calls: a merged holder of library statics (Room.databaseBuilder).
package b.q.d0;

import android.content.Context;

import b.u.k;

public class a_2 {
    /** Room.databaseBuilder */
    public static <T extends k> k.a_2<T> j(Context context, Class<T> klass, String name) {
        return new k.a_2<>(context, klass, name);
    }
}
