// Stand-in under the short name the code calls: Play services TaskApiCall and its builder.
package d.e.b.b.d.m.l;

import java.util.function.Function;

public class p {
    public final Function<d.e.b.b.d.m.c_2, Object> call;

    p(Function<d.e.b.b.d.m.c_2, Object> call) {
        this.call = call;
    }

    /** builder */
    public static a_2 a() {
        return new a_2();
    }

    /** TaskApiCall.Builder */
    public static class a_2 {
        /** the remote call */
        public Function<d.e.b.b.d.m.c_2, Object> a;

        /** build */
        public p a() {
            return new p(a);
        }
    }
}
