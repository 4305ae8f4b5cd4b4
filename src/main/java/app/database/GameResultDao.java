/*
 * Declares the game result store: lookup by id, score average, minimum and maximum per game type,
 * an average limited to a range of sheet end dates, listing by game type, and insert and delete.
 */
package app.database;

import app.billing.GameType;
import app.results.GameResult;

import java.util.List;

public interface GameResultDao {
    GameResult findById(long id);

    Double findAverageScore(GameType gameType);

    Long findMinScore(GameType gameType);

    Long findMaxScore(GameType gameType);

    Float findAverageScoreBetween(GameType gameType, long fromDate, long toDate);

    List<GameResult> findByGameType(GameType gameType);

    public long insert(GameResult results);

    public void insertAll(List<GameResult> results);

    void delete(GameResult result);
}
