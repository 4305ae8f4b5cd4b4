/*
 * Copies a TextForm's text, size, gravity, colour and typeface onto a TextView, parsing the text
 * as HTML when the form asks for it.
 */
package balloon.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.skydoves.balloon.TextForm;

public final class TextFormUtils {
  public static final void applyTextForm(TextView textView, TextForm textForm) {
    CharSequence cs;
    if (textForm.getTextIsHtml()) {
      // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
      Spanned spanned = Html.fromHtml(textForm.getText().toString(), 0);
      cs = spanned;
    }  else {
      cs = textForm.getText();
    }  
    textView.setText(cs);
    textView.setTextSize(textForm.getTextSize());
    textView.setGravity(textForm.getTextGravity());
    textView.setTextColor(textForm.getTextColor());
    Typeface typeface = textForm.getTextTypeface();
    if (typeface != null) {
      textView.setTypeface(typeface);
    }  else {
      // With no explicit typeface, the view's current typeface is kept and only the form's style
      // is applied to it.
      textView.setTypeface(textView.getTypeface(), textForm.getTextStyle());
    }  
  }
}
