// Stand-in under the short name the code calls: kotlin.jvm.functions.Function0 (invoke is a).
package h.g.a;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    /** invoke */
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
