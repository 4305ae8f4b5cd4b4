// Stand-in under the short name the code calls: Play services TaskImpl. Listeners are queued in b and
// run on their executor once the task is complete (r() runs the queue).
package d.e.b.b.l;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class e0 extends i_2 {
    /** the listener queue */
    public final Queue b = new Queue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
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
    public boolean l() {
        return complete && exception == null;
    }

    @Override
    public <X extends Throwable> Object i(Class<X> exceptionType) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** addOnSuccessListener */
    public i_2 c(Executor executor, f_2 listener) {
        b.b(task -> {
            if (l()) {
                executor.execute(() -> listener.a(result));
            }
        });
        r();
        return this;
    }

    /** addOnFailureListener */
    public i_2 b(Executor executor, e_2 listener) {
        b.b(task -> {
            if (exception != null) {
                executor.execute(() -> listener.b(exception));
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
        List<Consumer<i_2>> ready = new ArrayList<>(b.entries);
        b.entries.clear();
        for (Consumer<i_2> entry : ready) {
            entry.accept(this);
        }
    }

    /** The listener queue. */
    public static class Queue {
        final List<Consumer<i_2>> entries = new ArrayList<>();

        /** add */
        public void b(Consumer<i_2> entry) {
            entries.add(entry);
        }
    }

    /** The per-activity holder of the task's listeners (kept in the activity's LifecycleFragment). */
    public static class a_2 {
        public final List<WeakReference<?>> n = new ArrayList<>();

        public a_2(d.e.b.b.d.m.l.i_2 fragment) {
            fragment.a("TaskOnStopCallback", this);
        }
    }
}
