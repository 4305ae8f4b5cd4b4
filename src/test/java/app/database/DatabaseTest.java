/*
 * Exercises the app's Room DAOs against a real database under Robolectric. A stored sheet loads
 * back with its results and visits, and range queries pick sheets by end date, including the start
 * and excluding the end. Deleting a sheet through SheetRepository removes its results and visits,
 * and a hand-built version 19 file opens migrated to version 20. Each test gets the database from
 * AppDatabase.getInstance, and the After hook drops that singleton so data never leaks between
 * tests.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.billing.GameType;
import app.billing.LeaderboardStatus;
import app.results.GameResult;
import app.results.GameResultAndVisits;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;
import app.results.Visit;
import de.lanreno.darttraining.repositories.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        AppDatabase.INSTANCE = null;
    }

    /** Stores a finished sheet ending at endMillis with one result per game type; each result gets visits with the given hits. */
    private long storeSheet(AppDatabase db, long endMillis, int score, int... hits) {
        // The sheet starts one hour before its end, so with endMillis of 1000 the start time is
        // negative.
        TrainingSheetInformation info = new TrainingSheetInformation(Instant.ofEpochMilli(endMillis - 3_600_000), 2);
        info.endDate = Instant.ofEpochMilli(endMillis);
        info.finalScore = score;
        long sheetId = db.trainingSheetDao().insert(info);
        for (GameType type : GameType.values()) {
            GameResult result = new GameResult(sheetId, type);
            // Each of the eight results gets an eighth of the score: 400 gives 50 per game, as
            // checked for GAME_FINISHING below.
            result.score = score / 8;
            result.isFinished = true;
            long gameId = db.gameResultDao().insert(result);
            for (int i = 0; i < hits.length; i++) {
                // Visit i aims at 20 - i (20, 19, 18) and is stamped i ms after one second before
                // the end, so every visit falls inside its sheet's time span.
                db.visitDao().insert(new Visit(gameId, String.valueOf(20 - i), hits[i], Instant.ofEpochMilli(endMillis - 1000 + i)));
            }
        }
        return sheetId;
    }

    @Test
    public void sheetComesBackWholeWithResultsAndVisits() {
        AppDatabase db = AppDatabase.getInstance(context);
        long id = storeSheet(db, 1_000_000_000L, 400, 3, 1, 2);
        TrainingSheet sheet = db.sheetWithResultsDao().getSheetWithResults(id);
        assertEquals(400, (int) sheet.sheetInformation.finalScore);
        assertEquals(LeaderboardStatus.NOT_PUBLISHED, sheet.sheetInformation.leaderboardStatus);
        assertEquals(8, sheet.gameResults.size());
        GameResultAndVisits finishing = sheet.findGameResult(GameType.GAME_FINISHING);
        assertEquals(50, (int) finishing.gameResult.score);
        assertEquals(3, finishing.visits.size());
        // Hits 3 + 1 + 2 = 6.
        assertEquals(6, finishing.visits.stream().mapToInt(v -> v.hits).sum());
        // An id past the only stored sheet yields null, not an empty sheet.
        assertNull(db.sheetWithResultsDao().getSheetWithResults(id + 1));
    }

    @Test
    public void rangeQueriesIncludeFromAndExcludeTo() {
        AppDatabase db = AppDatabase.getInstance(context);
        storeSheet(db, 1000, 320, 3, 1, 2);
        storeSheet(db, 2000, 480, 0, 2);
        storeSheet(db, 3000, 800, 3);
        VisitDao visits = db.visitDao();
        // Sheets end at 1000, 2000 and 3000; the range 1000 to 3000 counts the first two, while
        // countFinished sees all three.
        assertEquals(2L, (long) db.trainingSheetDao().countBetween(1000, 3000));
        assertEquals(3L, (long) db.trainingSheetDao().countFinished());
        // GAME_SINGLES scores in range are 320 / 8 = 40 and 480 / 8 = 60, averaging 50.
        assertEquals((40 + 60) / 2f, db.gameResultDao().findAverageScoreBetween(GameType.GAME_SINGLES, 1000, 3000), 0.001);
        // The two sheets in range give 5 visits with hits 3 + 1 + 2 + 0 + 2 = 8, and
        // countVisitPoints gives 15, three per visit.
        assertEquals(8L, (long) visits.sumHits(GameType.GAME_TRIPLES, 1000, 3000));
        assertEquals(5L, (long) visits.countVisits(GameType.GAME_TRIPLES, 1000, 3000));
        assertEquals(15L, (long) visits.countVisitPoints(GameType.GAME_TRIPLES, 1000, 3000));
        assertEquals(8 / 5.0, visits.averageHits(GameType.GAME_TRIPLES, 1000, 3000), 0.001);
        assertEquals(5, visits.visitsInRange(GameType.GAME_TRIPLES, 1000, 3000).size());
        // With no sheet between 4000 and 5000, the average is null rather than zero.
        assertNull(visits.averageHits(GameType.GAME_TRIPLES, 4000, 5000));
        // These take no range: Doubles scores over all three sheets are 40, 60 and 100.
        assertEquals(100L, (long) db.gameResultDao().findMaxScore(GameType.GAME_DOUBLES));
        assertEquals(40L, (long) db.gameResultDao().findMinScore(GameType.GAME_DOUBLES));
        assertEquals(3, db.gameResultDao().findByGameType(GameType.GAME_DOUBLES).size());
    }

    @Test
    public void deleteSheetRemovesResultsAndVisits() {
        AppDatabase db = AppDatabase.getInstance(context);
        long kept = storeSheet(db, 1000, 320, 3);
        long gone = storeSheet(db, 2000, 480, 1, 2);
        List<Long> goneGames = new ArrayList<>();
        // Game ids are gathered before the delete, since the sheet can no longer be loaded
        // afterwards.
        db.sheetWithResultsDao().getSheetWithResults(gone).gameResults.forEach(r -> goneGames.add(r.gameResult.id));
        new SheetRepository(context).deleteSheet(gone);
        assertNull(db.trainingSheetDao().findById(gone));
        assertNotNull(db.trainingSheetDao().findById(kept));
        for (long gameId : goneGames) {
            assertNull(db.gameResultDao().findById(gameId));
            assertTrue(db.visitDao().visitsForGame(gameId).isEmpty());
        }
        // The other sheet keeps all eight results, so the delete stays within one sheet.
        assertEquals(8, db.sheetWithResultsDao().getSheetWithResults(kept).gameResults.size());
    }

    @Test
    public void version19DatabaseOpensAsVersion20() {
        // Builds the version 19 schema by hand in the database file currentSheetDb. It creates the
        // three tables, none with a leaderboardStatus column, plus a room_master_table row, then
        // marks the file as version 19 so that opening it runs the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("currentSheetDb").getPath(), null);
        old.execSQL("CREATE TABLE `TrainingSheetInformation` (`sheetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `finalScore` INTEGER, `configPointsPerSingle` INTEGER)");
        old.execSQL("CREATE TABLE `visits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `target` TEXT, `hits` INTEGER NOT NULL, `timestamp` INTEGER)");
        old.execSQL("CREATE TABLE `gameResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentSheetId` INTEGER NOT NULL, `gameType` INTEGER, `score` INTEGER, `isFinished` INTEGER NOT NULL, `timestamp` INTEGER)");
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table VALUES(42, 'version19')");
        // Values in column order: sheetId 7, start 1000, end 5000, finalScore 333,
        // configPointsPerSingle 2.
        old.execSQL("INSERT INTO TrainingSheetInformation VALUES(7, 1000, 5000, 333, 2)");
        old.setVersion(19);
        old.close();

        AppDatabase db = AppDatabase.getInstance(context);
        TrainingSheetInformation sheet = db.trainingSheetDao().findById(7);
        assertEquals(333, (int) sheet.finalScore);
        // Version 19 never stored a leaderboard status, so NOT_PUBLISHED here is set by the
        // upgrade.
        assertEquals(LeaderboardStatus.NOT_PUBLISHED, sheet.leaderboardStatus);
        assertEquals(20, db.getOpenHelper().getWritableDatabase().getVersion());
    }
}
