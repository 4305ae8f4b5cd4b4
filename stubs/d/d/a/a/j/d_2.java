// Stand-in for MPAndroidChart's OnChartValueSelectedListener (short name d.d.a.a.j.d_2).
package d.d.a.a.j;

public interface d_2 {
    /** onValueSelected */
    void a(d.d.a.a.e.j entry, d.d.a.a.g.c_2 highlight);

    /** onNothingSelected */
    void b();
}
