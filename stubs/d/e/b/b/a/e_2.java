// Stand-in under the short name the code calls: Mobile Ads AdRequest (keeps the network extras, e.g. npa=1).
package d.e.b.b.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map<Class<?>, Bundle> networkExtras;

    public e_2(a_2 builder) {
        this.networkExtras = new HashMap<>(builder.extras);
    }

    /** AdRequest.Builder */
    public static class a_2 {
        final Map<Class<?>, Bundle> extras = new HashMap<>();

        /** addNetworkExtrasBundle */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            this.extras.put(adapterClass, extras);
            return this;
        }
    }
}
