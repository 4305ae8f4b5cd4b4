// Stand-in under the short name the code calls: Play Billing's internal immutable list type.
package d.e.b.b.i.l;

import java.util.AbstractList;

public abstract class m<E> extends AbstractList<E> {
}
