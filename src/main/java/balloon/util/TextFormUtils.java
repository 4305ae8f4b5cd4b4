package balloon.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.skydoves.balloon.TextForm;

public final class TextFormUtils {
  public static final void applyTextForm(TextView $this$applyTextForm, TextForm textForm) {
    CharSequence cs;
    // When d is set, the text of a is parsed as HTML, so any markup becomes spans rather than
    // literal characters.
    if (textForm.getTextIsHtml()) {
      Spanned spanned = Html.fromHtml(textForm.getText().toString(), 0);
      cs = spanned;
    }  else {
      cs = textForm.getText();
    }  
    $this$applyTextForm.setText(cs);
    $this$applyTextForm.setTextSize(textForm.getTextSize());
    $this$applyTextForm.setGravity(textForm.getTextGravity());
    $this$applyTextForm.setTextColor(textForm.getTextColor());
    Typeface typeface = textForm.getTextTypeface();
    // An explicit typeface wins. Otherwise only style e is applied on top of the view's current
    // typeface.
    if (typeface != null) {
      $this$applyTextForm.setTypeface(typeface);
    }  else {
      $this$applyTextForm.setTypeface($this$applyTextForm.getTypeface(), textForm.getTextStyle());
    }  
  }
}
