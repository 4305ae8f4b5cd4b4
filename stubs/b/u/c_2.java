// Stand-in under the short name the code calls: androidx.room.DatabaseConfiguration.
package b.u;

import android.content.Context;

import java.util.List;

public class c_2 {
    public final b.w.a.g.c_2 a;
    public final Context b;
    public final String c;
    public final List<b.u.p.a_2> migrations;

    public c_2(b.w.a.g.c_2 factory, Context context, String name, List<b.u.p.a_2> migrations) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.migrations = migrations;
    }
}
