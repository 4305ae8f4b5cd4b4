// Stand-in under the short name the code calls: Play services' queued OnCompleteListener (runs it on its executor).
package d.e.b.b.l;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class t<TResult> implements Consumer<i_2> {
    private final Executor executor;
    private final d_2 listener;

    public t(Executor executor, d_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(i_2 task) {
        executor.execute(() -> listener.a(task));
    }
}
