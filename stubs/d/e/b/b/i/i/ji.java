// Stand-in under the short name the code calls: Play services Tasks (forException, forResult).
package d.e.b.b.i.i;

import d.e.b.b.l.e0;
import d.e.b.b.l.i_2;

public final class ji {
    private ji() {
    }

    /** forException */
    public static i_2 c(Exception exception) {
        e0 task = new e0();
        task.setException(exception);
        return task;
    }

    /** forResult */
    public static i_2 d(Object result) {
        e0 task = new e0();
        task.setResult(result);
        return task;
    }
}
