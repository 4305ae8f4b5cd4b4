/*
 * Renders a text label into a square bitmap, taking text size and colour from the chart's context;
 * the input must be a String.
 */
package app.statistics2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import balloon.UiUtils;
import de.lanreno.darttraining.R;

import java.util.function.Function;

public final class LabelBitmapRenderer implements Function {
    public final DartBoardChart chart;

    public LabelBitmapRenderer(DartBoardChart dartBoardChart) {
        this.chart = dartBoardChart;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        float dimensionDp = UiUtils.getDimensionDp(R.dimen._100sdp, chart.context);
        int color = chart.context.getColor(R.color.grey_tile_headline);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dimensionDp);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        // Ascent is negative above the baseline, so f is the text height above it, and drawing at
        // y = f puts the top of the text on the bitmap's top edge.
        float f = -paint.ascent();
        int measureText = (int) (paint.measureText(str) + 0.0f);
        int descent = (int) (paint.descent() + f + 0.0f);
        // square bitmap, sized to the larger of text width and text height
        int i = measureText > descent ? measureText : descent;
        Bitmap createBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        // x centres the text: a width of 10 and a height of 20 give a 20 by 20 bitmap and x = 10 -
        // 5 = 5.
        new Canvas(createBitmap).drawText(str, i / 2 - measureText / 2, f, paint);
        return createBitmap;
    }
}
