// Stand-in under the short name the code calls: com.skydoves.balloon.IconForm (its values read from a served one).
package d.i.a;

import android.graphics.drawable.Drawable;

import com.skydoves.balloon.IconForm;
import com.skydoves.balloon.IconGravity;

public class k {
    /** drawable */
    public Drawable a;
    /** iconGravity */
    public IconGravity b;
    /** iconSize */
    public Integer c;
    /** iconSpace */
    public Integer d_4;
    /** iconColor */
    public Integer e;

    public k(IconForm form) {
        a = form.getDrawable();
        b = form.getIconGravity();
        c = form.getIconWidth();
        d_4 = form.getIconSpace();
        e = form.getIconColor();
    }
}
