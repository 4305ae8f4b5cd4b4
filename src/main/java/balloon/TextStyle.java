/*
 * Holds a fixed set of text display settings copied from a mutable Builder. Callers set the
 * Builder's public fields and pass it to the TextStyle constructor. The defaults are centered
 * gravity, 12f size, white color, empty text, zero maxLines, no typeface and no bold. A Builder
 * can be changed and reused afterwards without touching styles already made from it.
 */
package balloon;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

public final class TextStyle {
    public final CharSequence text;
    public final float textSize;
    public final int textColor;
    public final boolean isBold;
    public final int maxLines;
    public final Typeface typeface;
    public final int gravity;

    /**
     * Copies each builder field once, so later builder changes don't reach this instance.
     */
    public TextStyle(final Builder builder) {
        text = builder.text;
        textSize = builder.textSize;
        textColor = builder.textColor;
        isBold = builder.isBold;
        maxLines = builder.maxLines;
        typeface = builder.typeface;
        gravity = builder.gravity;
    }

    public static final class Builder {
        public int gravity = Gravity.CENTER;

        public Typeface typeface;

        public int maxLines;

        public boolean isBold;

        /**
         * -1 is 0xFFFFFFFF, opaque white.
         */
        public int textColor = -1;

        public float textSize = 12.0f;

        public CharSequence text = "";

        public Builder(final Context context) {
        }
    }
}
