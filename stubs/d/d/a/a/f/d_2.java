// Stand-in for MPAndroidChart's ValueFormatter (short name d.d.a.a.f.d_2): turns values into label
// text; subclasses override b (getFormattedValue) and a (getBarLabel).
package d.d.a.a.f;

public class d_2 {
    /** getFormattedValue */
    public String b(float value) {
        return String.valueOf(value);
    }

    /** getBarLabel */
    public String a(d.d.a.a.e.c_2 entry) {
        return b(entry.a());
    }
}
