// Stand-in under the short name the code calls: Play Billing SkuDetailsParams.
package d.b.a.a;

import java.util.List;

public class i_2 {
    /** sku type */
    public String a;
    /** sku list */
    public List<String> b;
}
