// Stand-in under the short name the code calls: Play services Task (see e0).
package d.e.b.b.l;

public abstract class i_2 {
    /** isSuccessful */
    public abstract boolean l();

    /** getResult(Class): the result, or the failure if it is of the given type */
    public abstract <X extends Throwable> Object i(Class<X> exceptionType) throws X;
}
