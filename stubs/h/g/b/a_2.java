// Stand-in under the short name the code calls: kotlin.jvm.internal.DefaultConstructorMarker.
package h.g.b;

public final class a_2 {
    private a_2() {
    }
}
