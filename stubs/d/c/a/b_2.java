// Stand-in under the short name the code calls: com.bumptech.glide.Glide (wraps served Glide).
package d.c.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public class b_2 {
    public final Glide glide;
    /** requestManagerRetriever */
    public final Retriever r = new Retriever();

    public b_2(Glide glide) {
        this.glide = glide;
    }

    /** get */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Stand-in for com.bumptech.glide.manager.RequestManagerRetriever. */
    public class Retriever {
        /** get(Activity) */
        public h_2 c(Activity activity) {
            return new h_2(b_2.this, Glide.with(activity), activity);
        }
    }
}
