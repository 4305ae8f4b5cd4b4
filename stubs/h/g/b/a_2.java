// Stand-in under the short name the code calls: kotlin.jvm.internal.DefaultConstructorMarker (package-private
// in kotlin-stdlib, so Java code cannot name the real class).
package h.g.b;

public final class a_2 {
    private a_2() {
    }
}
