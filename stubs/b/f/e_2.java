// Stand-in under the short name the code calls: androidx.collection.LongSparseArray (served), with the short member names.
package b.f;

import androidx.collection.LongSparseArray;

public class e_2<E> extends LongSparseArray<E> {
    public e_2(int initialCapacity) {
        super(initialCapacity);
    }

    /** get */
    public E e(long key) {
        return get(key);
    }

    /** put */
    public void i(long key, E value) {
        put(key, value);
    }

    /** isEmpty */
    public boolean g() {
        return isEmpty();
    }

    /** size */
    public int k() {
        return size();
    }

    /** keyAt */
    public long h(int index) {
        return keyAt(index);
    }

    /** valueAt */
    public E l(int index) {
        return valueAt(index);
    }
}
