/*
 * Appends a new GameResult for each GameType it receives, all carrying the same id; createSheet
 * passes the new sheet id and collects one result per type.
 */
package app.training.sheet;

import app.billing.GameType;
import app.results.GameResult;

import java.util.List;
import java.util.function.Consumer;

public final class ResultCollector implements Consumer {
    public ResultCollector(List results, long gameId) {
        this.results = results;
        this.gameId = gameId;
    }

    @Override
    public final void accept(Object gameType) {
        this.results.add(new GameResult(this.gameId, (GameType)gameType));
    }

    public final List results;
    public final long gameId;
}
