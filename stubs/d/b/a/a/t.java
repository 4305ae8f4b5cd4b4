// Stand-in under the short name the code calls: Play Billing's acknowledgePurchase timeout.
package d.b.a.a;

public class t implements Runnable {
    private final b_2 listener;

    public t(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p.m);
    }
}
