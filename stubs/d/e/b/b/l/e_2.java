// Stand-in under the short name the code calls: Play services OnFailureListener.
package d.e.b.b.l;

public interface e_2 {
    /** onFailure */
    void b(Exception exception);
}
