/*
 * Declares storage operations for visits: saving, finding, listing and deleting visits of a game,
 * plus aggregates over the visits of one game type between two bounds.
 */
package app.database;

import app.billing.GameType;

import app.results.Visit;

import java.util.List;

public interface VisitDao {
    long insert(Visit visit);

    Visit findVisit(long gameId, String target);

    void delete(Visit visit);

    Double averageHits(GameType gameType, long from, long to);

    List<Visit> visitsForGame(long gameId);

    List<Visit> visitsInRange(GameType gameType, long from, long to);

    Long countVisits(GameType gameType, long from, long to);

    Long countVisitPoints(GameType gameType, long from, long to);

    Long sumHits(GameType gameType, long from, long to);

    Long countVisitsByType(GameType gameType, long from, long to);
}
