// Stand-in under the short name the code calls: Play Billing BillingFlowParams (fields set by the inlined builder).
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    /** has a sku package name */
    public boolean a;
    /** obfuscated account id */
    public String b;
    /** old sku purchase token */
    public String c;
    /** obfuscated profile id */
    public String d;
    /** proration mode */
    public int e;
    /** the products to buy */
    public ArrayList<SkuDetails> f;
    /** vr purchase flow */
    public boolean g;
}
