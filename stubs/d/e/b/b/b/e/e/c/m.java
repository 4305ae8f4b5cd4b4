// Stand-in under the short name the code calls: Play services' sign-in helper (its logger).
package d.e.b.b.b.e.e.c;

public final class m {
    public static final d.e.b.b.d.p.a_2 a = new d.e.b.b.d.p.a_2("GoogleSignInCommon");

    private m() {
    }
}
