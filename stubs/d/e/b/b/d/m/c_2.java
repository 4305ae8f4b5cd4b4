// Stand-in under the short name the code calls: Play services GoogleApi. A call runs at once and the
// returned task holds its result, or its failure.
package d.e.b.b.d.m;

import com.google.android.gms.tasks.Task;

import d.e.b.b.l.e0;

public class c_2 {
    /** doRead (0) / doWrite (1) */
    public Task<Object> c(int method, d.e.b.b.d.m.l.p call) {
        e0<Object> task = new e0<>();
        try {
            task.setResult(call.call.apply(this));
        } catch (RuntimeException ex) {
            task.setException(ex);
        }
        return task;
    }
}
