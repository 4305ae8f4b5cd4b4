// Stand-in for MPAndroidChart's Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init first, unlike MPAndroidChart, which returns dp unchanged until then.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }
}
