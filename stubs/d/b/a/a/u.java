// Stand-in under the short name the code calls: Play Billing's acknowledgePurchase request; the stand-in store accepts it.
package d.b.a.a;

import java.util.concurrent.Callable;

public class u implements Callable<Void> {
    private final b_2 listener;

    public u(d_2 client, a_2 params, b_2 listener) {
        // client and params are ignored.
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(p.k);
        return null;
    }
}
