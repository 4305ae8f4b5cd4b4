// Stand-in under the short name the code calls: Mobile Ads AdView (banner placeholder, see j).
package d.e.b.b.a;

import android.content.Context;

public class h_2 extends j {
    public h_2(Context context) {
        super(context);
    }
}
