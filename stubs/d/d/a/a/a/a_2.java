// Stand-in for MPAndroidChart's ChartAnimator (short name d.d.a.a.a.a_2). The placeholder charts
// do not animate, so it holds nothing.
package d.d.a.a.a;

public class a_2 {
}
