// Stand-in for MPAndroidChart's BarDataProvider (short name d.d.a.a.h.a.a_2): a chart that holds
// bar data; implemented by BarChart.
package d.d.a.a.h.a;

public interface a_2 {
}
