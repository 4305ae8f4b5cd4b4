// Stand-in under the short name the code calls: com.bumptech.glide.RequestManager (wraps the served one).
package d.c.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class h_2 {
    /** glide */
    public final b_2 m;
    /** context */
    public final Context n;
    public final RequestManager manager;

    public h_2(b_2 glide, RequestManager manager, Context context) {
        this.m = glide;
        this.manager = manager;
        this.n = context;
    }
}
