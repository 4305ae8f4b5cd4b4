// Stand-in under the short name the code calls: Play Billing AcknowledgePurchaseParams.
package d.b.a.a;

public class a_2 {
    /** purchase token */
    public String a;
}
