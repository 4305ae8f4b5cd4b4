// Stand-in for MPAndroidChart's YAxis: the axis settings the code sets (see AxisBase).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
