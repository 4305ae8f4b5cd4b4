// Stand-in under the short name the code calls: androidx.lifecycle.Observer (onChanged is d).
package b.q;

import androidx.lifecycle.Observer;

public interface r extends Observer<Object> {
    /** onChanged */
    void d(Object value);

    @Override
    default void onChanged(Object value) {
        d(value);
    }
}
