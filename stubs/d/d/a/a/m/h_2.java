// Stand-in for MPAndroidChart's Utils (short name d.d.a.a.m.h_2).
package d.d.a.a.m;

import android.content.res.Resources;
import android.graphics.Paint;

public final class h_2 {
    private h_2() {
    }

    /** convertDpToPixel */
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** calcTextWidth */
    public static int c(Paint paint, String text) {
        return (int) paint.measureText(text);
    }
}
