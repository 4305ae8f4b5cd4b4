/*
 * Matches a DartNumber whose value equals the given id. Any other object type throws
 * ClassCastException.
 */
package app.billing;

import java.util.function.Predicate;

public final class ResultIdPredicate implements Predicate {
    public final int id;

    @Override
    public final boolean test(Object o) {
        int id = this.id;
        return ((DartNumber) o).value == id;
    }

    public ResultIdPredicate(int id) {
        this.id = id;
    }
}
