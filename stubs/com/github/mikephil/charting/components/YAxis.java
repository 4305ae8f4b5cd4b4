// Stand-in for MPAndroidChart's YAxis: the axis settings the code sets (see d.d.a.a.d.a_2).
package com.github.mikephil.charting.components;

public class YAxis extends d.d.a.a.d.a_2 {
}
