// Stand-in for the data-binding runtime's androidx.databinding.adapters.TextViewBindingAdapter (its setText).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs from what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        // Text with the same characters but other spans is not set again; the library compares
        // Spanned text with equals.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
