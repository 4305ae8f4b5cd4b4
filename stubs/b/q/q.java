// Stand-in under the short name the code calls: androidx.lifecycle.MutableLiveData.
package b.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {
    public q() {
        super();
    }

    public q(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observe */
    public void e(LifecycleOwner owner, r observer) {
        observe(owner, observer);
    }

    /** setValue */
    public void i(T value) {
        setValue(value);
    }
}
