/*
 * A shared listener that ignores the billing result it receives.
 */
package app.billing;

public final class EmptyListener implements d.b.a.a.b_2 {
    public static final EmptyListener INSTANCE = new EmptyListener();

    @Override
    public final void a(d.b.a.a.g_2 billingResult) {
    }
}
