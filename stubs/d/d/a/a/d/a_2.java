// Stand-in for MPAndroidChart's AxisBase (short name d.d.a.a.d.a_2): the axis settings the code
// sets, and the axis range the chart computes from its data.
package d.d.a.a.d;

import com.github.mikephil.charting.components.ComponentBase;

public class a_2 extends ComponentBase {
    /** Custom axis minimum set. */
    public boolean y;
    /** Axis maximum. */
    public float z;
    /** Axis minimum. */
    public float A;
    /** Axis range. */
    public float B;
    protected d.d.a.a.f.d_2 valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int labelCount = 6;
    protected float granularity = 1f;
    protected boolean granularityEnabled;

    /** calculate: fits the axis to the data range, keeping a custom minimum. */
    public void calculate(float dataMin, float dataMax) {
        if (!y) {
            A = dataMin;
        }
        z = dataMax;
        B = Math.abs(z - A);
    }

    public void setValueFormatter(d.d.a.a.f.d_2 formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }
}
