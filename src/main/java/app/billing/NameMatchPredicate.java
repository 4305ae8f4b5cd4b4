/*
 * Matches a DartNumber whose label, doubleLabel or tripleLabel equals the given name. Any other
 * object type throws ClassCastException.
 */
package app.billing;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final String name;

    @Override
    public final boolean test(Object o) {
        return this.name.equals(((DartNumber) o).label) || this.name.equals(((DartNumber) o).doubleLabel) || this.name.equals(((DartNumber) o).tripleLabel);
    }

    public NameMatchPredicate(String name) {
        this.name = name;
    }
}
