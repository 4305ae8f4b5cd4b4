// Stand-in under the short name the code calls: Mobile Ads BaseAdView. A plain placeholder: loading an
// ad shows a coloured box with the word "Ad" in the ad size.
package d.e.b.b.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class j extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    /** the last request loaded, null until loadAd */
    public e_2 request;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd */
    public void a(e_2 request) {
        this.request = request;
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFFFC107);
        float density = getResources().getDisplayMetrics().density;
        // No size or unit ID is required here: width falls back to full and height to 50 dp;
        // Mobile Ads throws instead.
        int width = adSize != null && adSize.width > 0 ? Math.round(adSize.width * density) : LayoutParams.MATCH_PARENT;
        int height = Math.round((adSize != null && adSize.height > 0 ? adSize.height : 50) * density);
        addView(label, new LayoutParams(width, height, Gravity.CENTER));
    }
}
