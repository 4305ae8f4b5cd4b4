// Stand-in under the short name the code calls: Mobile Ads' flag reader (br.d.c.a(flag) gives the flag's value).
package d.e.b.b.i.a;

public class br {
    public static final br d = new br();

    public final Reader c = new Reader();

    public static class Reader {
        public <T> T a(ru<T> flag) {
            return flag.value;
        }
    }
}
