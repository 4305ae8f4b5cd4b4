// Stand-in under the short name the code calls: Play Billing BillingClientImpl, with a small local store.
// The store sells one product (premium_membership) and owns nothing unless a test adds it with
// ownedSkus(context).add(sku). A purchase flow always ends unpaid: the buy request answers
// USER_CANCELED and the code's PurchasesUpdatedListener gets that result.
package d.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** The store's product list: sku -> SkuDetails JSON. */
    public static final String PREMIUM_JSON = "{\"productId\":\"premium_membership\",\"type\":\"inapp\","
            + "\"price\":\"€4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"EUR\","
            + "\"title\":\"Premium membership\"}";

    private static final Map<Context, List<String>> OWNED = new WeakHashMap<>();

    /** library version */
    public final String b = "4.0.0";
    /** UI handler */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** context */
    public final Context e;
    /** subscriptions, extra params, acknowledge/pending, offer tokens, sku package name, multi-item */
    public boolean h = true, j = true, k = true, m = true, n = true, o = true;
    /** pending purchases enabled */
    public boolean p_2;

    private final h_2 purchasesUpdatedListener;
    private boolean ready;

    public d_2(String version, boolean enablePendingPurchases, Context context, h_2 listener) {
        this.e = context.getApplicationContext();
        this.p_2 = enablePendingPurchases;
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook: the SKUs the user owns in this application (empty unless a test adds one). */
    public static synchronized List<String> ownedSkus(Context context) {
        return OWNED.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>());
    }

    @Override
    public void b(e_2 listener) {
        // Ready at once with no service to bind; Play Billing reports setup only after it binds to
        // the Play Store service.
        ready = true;
        c.post(() -> listener.a(p.k));
    }

    @Override
    public void a(i_2 params, j listener) {
        if (!ready) {
            listener.a(p.l, null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String sku : params.b) {
                if ("premium_membership".equals(sku) && "inapp".equals(params.a)) {
                    found.add(new SkuDetails(PREMIUM_JSON));
                }
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        // The listener runs on the caller's thread before this returns; Play Billing calls it
        // later, after querying the store in the background.
        listener.a(p.k, found);
    }

    /** isReady */
    public boolean c() {
        return ready;
    }

    /** the UI handler */
    public Handler d() {
        return c;
    }

    /** the result when a request could not be started */
    public g_2 f() {
        return p.l;
    }

    /** passes a result to the PurchasesUpdatedListener */
    public void e(g_2 result) {
        purchasesUpdatedListener.a(result, null);
    }

    /** Runs a request; the stand-in store answers at once, so the timeout never fires. */
    public Future<?> g(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // The callable runs on the calling thread and the handler is ignored; Play Billing runs it
        // on a background executor.
        CompletableFuture<Object> future = new CompletableFuture<>();
        try {
            future.complete(callable.call());
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            future.completeExceptionally(ex);
        }
        return future;
    }

    /** The store's answer to a buy request: the user cancels, nothing is paid. */
    Bundle buyIntent(SkuDetails sku) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "User canceled the purchase of " + sku.getSku() + ".");
        return bundle;
    }
}
