// Stand-in under the short name the code calls: Play Billing BillingResult.
package d.b.a.a;

public class g_2 {
    /** response code */
    public int a;
    /** debug message */
    public String b = "";
}
