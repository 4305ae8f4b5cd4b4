// Stand-in under the short name the code calls: Play Billing BillingClientStateListener.
package d.b.a.a;

public interface e_2 {
    /** onBillingSetupFinished */
    void a(g_2 billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
