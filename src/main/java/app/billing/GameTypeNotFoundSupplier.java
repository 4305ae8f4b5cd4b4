/*
 * Creates the NotFoundException naming the missing GameType id only when called, so fromId builds
 * no message when a match is found.
 */
package app.billing;

import java.util.function.Supplier;

public final class GameTypeNotFoundSupplier implements Supplier<NotFoundException> {
    public final int id;

    @Override
    public final NotFoundException get() {
        int id = this.id;
        return new NotFoundException("Could not find GameType for id " + id);
    }

    public GameTypeNotFoundSupplier(int id) {
        this.id = id;
    }
}
