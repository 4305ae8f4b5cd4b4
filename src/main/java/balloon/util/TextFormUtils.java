package balloon.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import balloon.s;

public final class TextFormUtils {
  public static final void applyTextForm(TextView $this$applyTextForm, s textForm) {
    CharSequence cs;
    // When d is set, the text of a is parsed as HTML, so any markup becomes spans rather than
    // literal characters.
    if (textForm.d) {
      Spanned spanned = Html.fromHtml(textForm.a.toString(), 0);
      cs = spanned;
    }  else {
      cs = textForm.a;
    }  
    $this$applyTextForm.setText(cs);
    $this$applyTextForm.setTextSize(textForm.b);
    $this$applyTextForm.setGravity(textForm.g);
    $this$applyTextForm.setTextColor(textForm.c);
    Typeface typeface = textForm.f;
    // An explicit typeface wins. Otherwise only style e is applied on top of the view's current
    // typeface.
    if (typeface != null) {
      $this$applyTextForm.setTypeface(typeface);
    }  else {
      $this$applyTextForm.setTypeface($this$applyTextForm.getTypeface(), textForm.e);
    }  
  }
}
