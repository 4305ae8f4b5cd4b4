// Stand-in for MPAndroidChart's ViewPortHandler (short name d.d.a.a.m.i_2). The placeholder charts
// keep their offsets themselves, so it holds nothing.
package d.d.a.a.m;

public class i_2 {
}
