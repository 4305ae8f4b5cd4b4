// Stand-in under the short name the code calls: Play services TaskExecutors.
package d.e.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    /** MAIN_THREAD */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private k() {
    }
}
