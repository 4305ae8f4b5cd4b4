/*
 * Answers GameResultDao with SQL against the gameResults table, using the Room database handed to
 * the constructor. Rows are written through two prepared-statement adapters built once in the
 * constructor: the insertion adapter binds every column, and the deletion adapter binds only the
 * id. Reads map cursor columns back onto GameResult, turning gameType ids into GameType, 0/1 into
 * booleans and stored timestamps into Instant through the shared InstantLongConverter. Every
 * aggregate and list query joins on TrainingSheetInformation and keeps only results whose sheet
 * has a finalScore. The writes and these joined reads run inside a database transaction, while
 * findById runs a plain query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.GameType;
import app.results.GameResult;
import app.results.InstantLongConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameResultDaoImpl implements GameResultDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<GameResult> insertionAdapter;

  // Shared by bind and the readers, so timestamps are encoded and decoded by the same converter
  // instance.
  public final InstantLongConverter converters = new InstantLongConverter();

  // Deletion matches on id alone, so a GameResult whose other fields differ from the stored row is
  // still removed when its id matches.
  public final EntityDeletionOrUpdateAdapter<GameResult> deletionAdapter;

  public GameResultDaoImpl(RoomDatabase database) {
    this.database = database;
    // Used by both insert and insertAll, so both bind rows through the same bind().
    this.insertionAdapter = new EntityInsertionAdapter<GameResult>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the row is written without an explicit id. A
        // nonzero id that conflicts with an existing row makes OR REPLACE overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `gameResults` (`id`,`parentSheetId`,`gameType`,`score`,`isFinished`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameResult value) {
        // Placeholders are 1-based and follow the column list above: 1 id, 2 parentSheetId, 3
        // gameType id, 4 score, 5 isFinished, 6 timestamp.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.parentSheetId);
        stmt.bindLong(3, value.gameType.id);
        // score is a nullable Integer, so an unset score is stored as SQL NULL rather than 0.
        if (value.score == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.score);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp = value.isFinished ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1;
        // When the converter yields null, the column is bound to NULL instead of a number.
        _tmp_1 = converters.toEpochMillis(value.timestamp);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GameResult>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gameResults` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameResult value) {
        stmt.bindLong(1, value.id);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public GameResult findById(final long id) {
    // Runs outside a transaction and only checks that it is not on the main thread; unlike the
    // queries below, it does not begin one.
    final String _sql = "SELECT * FROM gameResults WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast with an exception if the result set lacks one of the
      // expected columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSheetId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final GameResult _result;
      // Only the first row is read; when no row matches the id, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpParentSheetId;
        _tmpParentSheetId = _cursor.getLong(_cursorIndexOfParentSheetId);
        final GameType _tmpGameType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGameType);
        _tmpGameType = GameType.fromId(_tmp);
        // The constructor takes only parentSheetId and gameType, so id, score, isFinished and
        // timestamp are assigned to the new object afterwards.
        _result = new GameResult(_tmpParentSheetId, _tmpGameType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final Integer _tmpScore;
        // A NULL score stays null on the object instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        }
        _result.score = _tmpScore;
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        _result.isFinished = _tmpIsFinished;
        final Long _tmpTimestampLong;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestampLong = null;
        } else {
          _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Instant _tmpTimestamp;
        _tmpTimestamp = converters.fromEpochMillis(_tmpTimestampLong);
        _result.timestamp = _tmpTimestamp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally, so both occur
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double findAverageScore(final GameType gameType) {
    // The inner join with the finalScore filter limits the average to results of finished sheets.
    // SQL avg skips NULL scores, so scores 10, 20 and NULL give 15. With no matching rows avg
    // yields NULL and the method returns null.
    final String _sql = "SELECT avg(score) FROM gameResults INNER JOIN TrainingSheetInformation ON gameResults.parentSheetId=TrainingSheetInformation.sheetId WHERE gameType = ? AND TrainingSheetInformation.finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    this.database.assertNotMainThread();
    // Room throws here if called inside a suspending transaction, before a blocking transaction is
    // started.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final Double _result;
        // An aggregate query returns a single row, so moveToFirst normally succeeds and a null
        // result comes from isNull.
        if (_cursor.moveToFirst()) {
          final Double _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        // setTransactionSuccessful() is reached only after the cursor was read without throwing;
        // endTransaction() in the outer finally runs on every path.
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long findMinScore(final GameType gameType) {
    // Returns the smallest score among results of finished sheets for the game type, or null when
    // there are none. min ignores NULL scores, so 10, NULL and 30 give 10.
    final String _sql = "SELECT min(score) FROM gameResults INNER JOIN TrainingSheetInformation ON gameResults.parentSheetId=TrainingSheetInformation.sheetId WHERE gameType = ? AND TrainingSheetInformation.finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final Long _result;
        if (_cursor.moveToFirst()) {
          final Long _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long findMaxScore(final GameType gameType) {
    // Uses the same join and filter as findMinScore. The max of 10, NULL and 30 is 30, and no
    // matching rows give null.
    final String _sql = "SELECT max(score) FROM gameResults INNER JOIN TrainingSheetInformation ON gameResults.parentSheetId=TrainingSheetInformation.sheetId WHERE gameType = ? AND TrainingSheetInformation.finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final Long _result;
        if (_cursor.moveToFirst()) {
          final Long _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Float findAverageScoreBetween(final GameType gameType, final long fromDate, final long toDate) {
    // endDate is a sheet column, and the range is half-open. With fromDate 1000 and toDate 2000, a
    // sheet ending at 1000 counts and one ending at 2000 does not. Both bounds are compared
    // directly with the stored endDate values.
    final String _sql = "SELECT avg(score) FROM gameResults INNER JOIN TrainingSheetInformation ON gameResults.parentSheetId=TrainingSheetInformation.sheetId WHERE gameType = ? AND TrainingSheetInformation.finalScore IS NOT NULL AND endDate >= ? AND endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toDate);
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final Float _result;
        if (_cursor.moveToFirst()) {
          final Float _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            // Read as a Float, so the average is narrowed to single precision, unlike the Double
            // returned by findAverageScore.
            _tmp = _cursor.getFloat(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<GameResult> findByGameType(final GameType gameType) {
    // SELECT * returns columns of both joined tables, but only the gameResults columns are mapped,
    // so the list carries no sheet data.
    final String _sql = "SELECT * FROM gameResults INNER JOIN TrainingSheetInformation ON gameResults.parentSheetId=TrainingSheetInformation.sheetId WHERE gameType = ? AND TrainingSheetInformation.finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSheetId");
        final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        // Presized to the row count; an empty result yields an empty list, never null.
        final List<GameResult> _result = new ArrayList<GameResult>(_cursor.getCount());
        // moveToNext starts before the first row, so every matching row, including the first, is
        // mapped in cursor order.
        while (_cursor.moveToNext()) {
          final GameResult _item;
          final long _tmpParentSheetId;
          _tmpParentSheetId = _cursor.getLong(_cursorIndexOfParentSheetId);
          final GameType _tmpGameType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfGameType);
          _tmpGameType = GameType.fromId(_tmp);
          _item = new GameResult(_tmpParentSheetId, _tmpGameType);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.id = _tmpId;
          final Integer _tmpScore;
          if (_cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
          }
          _item.score = _tmpScore;
          final boolean _tmpIsFinished;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
          _tmpIsFinished = _tmp_1 != 0;
          _item.isFinished = _tmpIsFinished;
          final Long _tmpTimestampLong;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestampLong = null;
          } else {
            _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestamp);
          }
          final Instant _tmpTimestamp;
          _tmpTimestamp = converters.fromEpochMillis(_tmpTimestampLong);
          _item.timestamp = _tmpTimestamp;
          _result.add(_item);
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final GameResult results) {
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE above and returns the row id SQLite assigned,
      // which is how a caller learns the id of a GameResult inserted with id 0.
      long _result = this.insertionAdapter.insertAndReturnId(results);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<GameResult> results) {
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Reuses one prepared statement for all rows; each row is bound through the same bind() as
      // single inserts, an empty list binds nothing, and the statement is released even when a
      // row throws.
      this.insertionAdapter.insert(results);
      // Skipped if any row threw, so setTransactionSuccessful() follows only a full pass over the
      // list.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final GameResult result) {
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the result's id into the DELETE. Its count of deleted rows is discarded, so
      // deleting a missing id passes without error.
      this.deletionAdapter.handle(result);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
