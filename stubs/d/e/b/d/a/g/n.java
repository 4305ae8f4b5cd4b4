// Stand-in under the short name the code calls: Play Core's TaskCompletionSource (library internal).
package d.e.b.d.a.g;

public class n<ResultT> {
    /** the task */
    public final r<ResultT> a = new r<>();
}
