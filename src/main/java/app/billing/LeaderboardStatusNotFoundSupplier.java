/*
 * Creates the NotFoundException naming the missing LeaderboardStatus id, only when fromId finds no
 * match.
 */
package app.billing;

import java.util.function.Supplier;

public final class LeaderboardStatusNotFoundSupplier implements Supplier<NotFoundException> {
    public final int id;

    @Override
    public final NotFoundException get() {
        int id = this.id;
        return new NotFoundException("Could not find LeaderboardStatus for id " + id);
    }

    public LeaderboardStatusNotFoundSupplier(int id) {
        this.id = id;
    }
}
