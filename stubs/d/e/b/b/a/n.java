// Stand-in under the short name the code calls: Mobile Ads RequestConfiguration.
package d.e.b.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the settings through a public constructor into public fields; Mobile Ads builds
 * RequestConfiguration through its Builder instead.
 */
public class n {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public n(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
