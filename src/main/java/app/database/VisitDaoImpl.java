/*
 * Implements VisitDao over a RoomDatabase. Visits are written and removed through two statement
 * adapters built in the constructor. They are read back with SQL queries that map each row into a
 * Visit, converting the timestamp column between epoch milliseconds and Instant via the shared
 * InstantLongConverter. The statistics methods join visits to game results and training sheet
 * information, keep only finished games of one game type whose sheet endDate lies in a half-open
 * range, and return either one aggregate value or the matching visits. Each method calls
 * assertNotMainThread before touching the database, and writes and joined reads run inside a
 * transaction that commits only once the work has succeeded.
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

import app.results.InstantLongConverter;
import app.results.Visit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VisitDaoImpl implements VisitDao {
  /**
   * Every method runs its transactions and queries on this database; it is also handed to both
   * adapters, which prepare their statements against it.
   */
  public final RoomDatabase database;

  /**
   * Writes one Visit per call with the INSERT statement built in the constructor; insert returns
   * the new row id from it.
   */
  public final EntityInsertionAdapter<Visit> insertionAdapter;

  /**
   * Shared by the insert binding and every row mapping, so stored timestamps and read-back
   * Instants go through one conversion.
   */
  public final InstantLongConverter timeConverter = new InstantLongConverter();

  /**
   * Deletes by primary key only; the other Visit fields are not bound.
   */
  public final EntityDeletionOrUpdateAdapter<Visit> deletionAdapter;

  public VisitDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Visit>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Visit not yet saved is inserted without an
        // explicit key value; OR ABORT makes a constraint violation abort the statement and fail
        // the call.
        return "INSERT OR ABORT INTO `visits` (`id`,`gameId`,`target`,`hits`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Visit entity) {
        // Bind order must match the column list above: id, gameId, target, hits, timestamp.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.gameId);
        // A null target is stored as SQL NULL instead of passing a null string to bindString.
        if (entity.target == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.target);
        }
        statement.bindLong(4, entity.hits);
        // The anonymous adapter reaches timeConverter through VisitDaoImpl.this; the field
        // initialiser has already run before the constructor body creates this adapter. A null
        // conversion result is stored as NULL.
        final Long _tmp = VisitDaoImpl.this.timeConverter.toEpochMillis(entity.timestamp);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Visit>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `visits` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Visit entity) {
        // Only the id is bound, so the Visit must carry the id it was stored under; an id that
        // matches no row deletes nothing.
        statement.bindLong(1, entity.id);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public long insert(Visit visit) {
    // Both asserts run before the transaction opens, so a call from the wrong context fails
    // without touching the database.
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the new row; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the transaction back.
      long _result = insertionAdapter.insertAndReturnId(visit);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing only if it was marked successful.
      database.endTransaction();
    }
  }

  @Override
  public Visit findVisit(long gameId, String target) {
    // Only the first matching row is mapped; if several visits share this gameId and target, which
    // one comes first is left to SQLite.
    final String _sql = "SELECT * FROM visits WHERE gameId = ? AND target = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    // A null target binds NULL, and target = NULL is never true in SQL, so such a call matches no
    // row and returns null.
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the SELECT * column order does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final Visit _result;
      if(_cursor.moveToFirst()) {
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final int _tmpHits;
        _tmpHits = _cursor.getInt(_cursorIndexOfHits);
        final Instant _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        // Reverses the conversion applied in the insert binding.
        _tmpTimestamp = timeConverter.fromEpochMillis(_tmp);
        _result = new Visit(_tmpGameId,_tmpTarget,_tmpHits,_tmpTimestamp);
        // The constructor takes no id, so the primary key is set afterwards; delete relies on it
        // to find this row.
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws; the
      // query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(Visit visit) {
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the DELETE for this visit; an unmatched id changes no row.
      deletionAdapter.handle(visit);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Double averageHits(GameType gameType, long from, long to) {
    // Averages hits over visits of finished games of the given type whose training sheet satisfies
    // from <= endDate < to; e.g. from = 100 and to = 200 include endDate 100 and 199 but not 200.
    final String _sql = "SELECT avg(hits) FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The game type is matched by its numeric id.
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after the value has been
    // read, so an exception while reading rolls it back.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final Double _result;
        if (_cursor.moveToFirst()) {
          final Double _tmp;
          // avg over zero rows is NULL in SQLite, so an empty range returns null rather than 0.
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        // Marked successful before returning; the finally blocks then close the cursor, release
        // the query and commit.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Visit> visitsForGame(long gameId) {
    // Returns every visit of one game, with no filter on game type, finish state or dates, and
    // runs without a transaction.
    final String _sql = "SELECT * FROM visits WHERE gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presized from the cursor's row count, so no resizing happens while rows are added.
      final List<Visit> _result = new ArrayList<Visit>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and an empty result
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final Visit _item;
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final int _tmpHits;
        _tmpHits = _cursor.getInt(_cursorIndexOfHits);
        final Instant _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = timeConverter.fromEpochMillis(_tmp);
        _item = new Visit(_tmpGameId,_tmpTarget,_tmpHits,_tmpTimestamp);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Visit> visitsInRange(GameType gameType, long from, long to) {
    // Same filter as averageHits, but returns the visits themselves; only VISITS columns are
    // selected, so id and gameId refer to the visit row and not to GAMERESULTS.id.
    final String _sql = "SELECT VISITS.gameId, VISITS.hits, VISITS.id, VISITS.target, VISITS.timestamp FROM VISITS JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Indices are resolved by name, so the SELECT listing gameId and hits before id does not
        // disturb the mapping.
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final List<Visit> _result = new ArrayList<Visit>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Visit _item;
          final long _tmpGameId;
          _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
          final int _tmpHits;
          _tmpHits = _cursor.getInt(_cursorIndexOfHits);
          final String _tmpTarget;
          if (_cursor.isNull(_cursorIndexOfTarget)) {
            _tmpTarget = null;
          } else {
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
          }
          final Instant _tmpTimestamp;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
          }
          _tmpTimestamp = timeConverter.fromEpochMillis(_tmp);
          _item = new Visit(_tmpGameId,_tmpTarget,_tmpHits,_tmpTimestamp);
          _item.id = _cursor.getLong(_cursorIndexOfId);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long countVisits(GameType gameType, long from, long to) {
    // count() counts joined rows, so 5 matching visits give 5 and an empty range gives 0.
    final String _sql = "SELECT count() FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final Long _result;
        // count() always produces exactly one row holding a number, so this branch yields a
        // non-null value here.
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
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long countVisitPoints(GameType gameType, long from, long to) {
    // Multiplies the visit count by 3 in SQL: 4 matching visits give 12, and an empty range gives
    // 0.
    final String _sql = "SELECT count() * 3 FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long sumHits(GameType gameType, long from, long to) {
    // sum(hits) is NULL when no visit matches, so an empty range returns null instead of 0; hits
    // of 2, 3 and 1 give 6.
    final String _sql = "SELECT sum(hits) FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long countVisitsByType(GameType gameType, long from, long to) {
    // Uses the same query text and bindings as countVisits, so both return the same count for the
    // same arguments.
    final String _sql = "SELECT count() FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotMainThread();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }
}
