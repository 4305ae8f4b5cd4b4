// Stand-in under the short name the code calls: Play Core's TaskImpl (library internal). Listeners run once
// the task has a result.
package d.e.b.d.a.g;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class r<ResultT> extends Task<ResultT> {
    private final List<OnCompleteListener<ResultT>> listeners = new ArrayList<>();
    private boolean complete;
    private ResultT result;

    /** setResult */
    public void e(ResultT result) {
        this.result = result;
        this.complete = true;
        List<OnCompleteListener<ResultT>> ready = new ArrayList<>(listeners);
        listeners.clear();
        for (OnCompleteListener<ResultT> listener : ready) {
            listener.onComplete(this);
        }
    }

    @Override
    public r<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    @Override
    public boolean isSuccessful() {
        return complete;
    }

    @Override
    public ResultT getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
