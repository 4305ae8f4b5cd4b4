// Stand-in under the short name the code calls: Play services OnSuccessListener.
package d.e.b.b.l;

public interface f_2 {
    /** onSuccess */
    void a(Object result);
}
