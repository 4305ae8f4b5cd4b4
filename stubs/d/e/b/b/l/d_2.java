// Stand-in under the short name the code calls: Play services OnCompleteListener.
package d.e.b.b.l;

public interface d_2 {
    /** onComplete */
    void a(i_2 task);
}
