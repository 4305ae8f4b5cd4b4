// Stand-in for MPAndroidChart's HorizontalBarChartRenderer (short name d.d.a.a.l.e_2). The
// placeholder charts draw no bars; the renderer keeps its chart and value paint, and k draws one
// value label.
package d.d.a.a.l;

import android.graphics.Canvas;
import android.graphics.Paint;

public class e_2 {
    protected final d.d.a.a.h.a.a_2 chart;
    protected final d.d.a.a.a.a_2 animator;
    protected final d.d.a.a.m.i_2 viewPortHandler;
    /** The value label paint. */
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);

    public e_2(d.d.a.a.h.a.a_2 chart, d.d.a.a.a.a_2 animator, d.d.a.a.m.i_2 viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /** initBuffers: the placeholder draws no bars, so there are no bar buffers to size. */
    public void f() {
    }

    /** drawValue */
    public void k(Canvas c, String valueText, float x, float y, int color) {
        e.setColor(color);
        c.drawText(valueText, x, y, e);
    }
}
