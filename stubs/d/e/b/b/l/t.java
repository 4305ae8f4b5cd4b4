// Stand-in under the short name the code calls: Play services' queued OnCompleteListener (library
// internal; runs it on its executor).
package d.e.b.b.l;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class t<TResult> implements Consumer<Task> {
    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    public t(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
