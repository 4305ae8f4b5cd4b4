// Stand-in under the short name the code calls: Play services TaskImpl (library internal). Listeners are
// queued in b and run on their executor once the task is complete (r() runs the queue).
package d.e.b.b.l;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class e0<TResult> extends Task<TResult> {
    /** the listener queue */
    public final Queue b = new Queue();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        // Completing a second time overwrites the result here; Play services throws
        // DuplicateTaskCompletionException.
        this.result = result;
        this.complete = true;
        r();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        r();
    }

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            // A plain RuntimeException, where Play services throws its subclass
            // RuntimeExecutionException, so a catch of that type misses it.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        b.b(task -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        r();
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        b.b(task -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        r();
        return this;
    }

    /** runs the queued listeners when the task is complete */
    public void r() {
        if (!complete) {
            return;
        }
        List<Consumer<Task>> ready = new ArrayList<>(b.entries);
        b.entries.clear();
        for (Consumer<Task> entry : ready) {
            entry.accept(this);
        }
    }

    /** The listener queue. */
    public static class Queue {
        final List<Consumer<Task>> entries = new ArrayList<>();

        /** add */
        public void b(Consumer<Task> entry) {
            entries.add(entry);
        }
    }

    /** The per-activity holder of the task's listeners (kept in the activity's LifecycleFragment). */
    public static class a_2 {
        public final List<WeakReference<?>> n = new ArrayList<>();

        public a_2(LifecycleFragment fragment) {
            fragment.addCallback("TaskOnStopCallback", this);
        }
    }
}
