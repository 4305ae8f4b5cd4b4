// Stand-in under the short name the code calls: Play Billing BillingClient (see d_2 for the stand-in store).
package d.b.a.a;

public abstract class c_2 {
    /** startConnection */
    public abstract void b(e_2 listener);

    /** querySkuDetailsAsync */
    public abstract void a(i_2 params, j listener);
}
