// Stand-in under the short name the code calls: androidx.databinding.adapters.TextViewBindingAdapter (its setText).
package b.i.b;

import android.text.TextUtils;
import android.widget.TextView;

public class d_2 {
    /** setText: sets the text only when it differs from what the view shows. */
    public static void y(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
