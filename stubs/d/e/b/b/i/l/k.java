// Stand-in under the short name the code calls: Play Billing's internal holder of the empty list.
package d.e.b.b.i.l;

public final class k {
    /** the empty list */
    public static final m<Object> n = l.p;

    private k() {
    }
}
