// Stand-in under the short name the code calls: a shrinker-merged static helper (string concatenation; analytics logging).
package d.b.b.a;

public final class a_2 {
    private a_2() {
    }

    /** text followed by the number */
    public static String f(String text, int number) {
        return text + number;
    }
}
