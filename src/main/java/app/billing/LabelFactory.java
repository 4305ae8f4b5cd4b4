/*
 * Creates text labels and icons that share one context, text colour and text size, each with
 * 15-pixel padding on left and right. createLabel sets the common look with centred text. The bold
 * variants start from it and change only the typeface, and in createBoldCenteredLabel the gravity
 * too.
 */
package app.billing;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class LabelFactory {
    public Context context;
    public int textColor;
    public float textSize;

    public LabelFactory(Context context, int textColor, float textSize) {
        this.context = context;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public TextView createBoldCenteredLabel(String text) {
        TextView label = createLabel(text);
        label.setTypeface(null, Typeface.BOLD);
        // The label ends up with START gravity, replacing the CENTER that createLabel set.
        label.setGravity(Gravity.START);
        return label;
    }

    public TextView createBoldLabel(String text) {
        TextView label = createLabel(text);
        label.setTypeface(null, Typeface.BOLD);
        return label;
    }

    public TextView createLabel(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        // textSize is taken as raw pixels, so callers must pass a value already scaled for the
        // screen. The padding below is in pixels too.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        label.setPadding(15, 0, 15, 0);
        return label;
    }

    public ImageView createIcon(int drawableRes) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableRes);
        icon.setPadding(15, 0, 15, 0);
        return icon;
    }
}
