// Stand-in for MPAndroidChart's BarData (short name d.d.a.a.e.a_2).
package d.d.a.a.e;

public class a_2 extends h_2 {
}
