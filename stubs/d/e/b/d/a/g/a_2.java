// Stand-in under the short name the code calls: Play Core's OnCompleteListener as app/billing's review
// listeners implement it (a(r) is onComplete); kept under this name for them, as this tidy leaves app/billing
// as it is.
package d.e.b.d.a.g;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public interface a_2<ResultT> extends OnCompleteListener<ResultT> {
    /** onComplete */
    void a(r<ResultT> task);

    @Override
    default void onComplete(Task<ResultT> task) {
        a((r<ResultT>) task);
    }
}
