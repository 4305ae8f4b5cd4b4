// Stand-in under the short name the code calls: Play Billing AcknowledgePurchaseResponseListener.
package d.b.a.a;

public interface b_2 {
    /** onAcknowledgePurchaseResponse */
    void a(g_2 billingResult);
}
