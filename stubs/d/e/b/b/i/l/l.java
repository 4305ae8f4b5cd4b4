// Stand-in under the short name the code calls: Play Billing's internal empty immutable list.
package d.e.b.b.i.l;

public final class l<E> extends m<E> {
    /** the empty list */
    public static final l<Object> p = new l<>();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
