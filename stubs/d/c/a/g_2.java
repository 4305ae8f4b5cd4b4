// Stand-in under the short name the code calls: com.bumptech.glide.RequestBuilder (hands the request on to served Glide).
package d.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class g_2 {
    public final b_2 glide;
    public final h_2 requestManager;
    public final Class<?> transcodeClass;
    public final Context context;
    /** model */
    public Object R;
    /** isModelSet */
    public boolean U;

    public g_2(b_2 glide, h_2 requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** into */
    public void s(ImageView view) {
        RequestBuilder<?> builder = requestManager.manager.as(transcodeClass);
        (U ? builder.load(R) : builder).into(view);
    }
}
