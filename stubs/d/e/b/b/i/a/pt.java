// Stand-in under the short name the code calls: Mobile Ads' settings manager, which the code's inlined
// MobileAds.setRequestConfiguration/initialize uses. It keeps the configuration and an initialised flag.
package d.e.b.b.i.a;

import android.content.Context;

import java.util.ArrayList;

public class pt {
    private static pt instance;

    /** lock */
    public final Object b = new Object();
    /** the settings service, made by c(Context) */
    public Service c;
    /** initialising, initialised */
    public boolean d_4, e;
    /** the request configuration */
    public d.e.b.b.a.n f = new d.e.b.b.a.n(-1, -1, null, new ArrayList<>());
    /** initialisation status */
    public ot g;

    /** getInstance */
    public static synchronized pt a() {
        if (instance == null) {
            instance = new pt();
        }
        return instance;
    }

    /** SDK version */
    public String b() {
        // Fixed, whatever SDK build is in use.
        return "20.0.0";
    }

    /** connects the settings service */
    public void c(Context context) {
        if (c == null) {
            // A local object; no service process is bound.
            c = new Service();
        }
    }

    /** The settings service: records that the SDK was initialised. */
    public static class Service {
        public boolean initialized;

        /** setAdapterCreator */
        public void p4(e50 creator) {
        }

        /** initialize */
        public void b() {
            // Only sets the flag.
            initialized = true;
        }

        /** openDebugMenu / app id hook */
        public void C2(String appId, d.e.b.b.f.b_2 wrapper) {
        }
    }
}
