/*
 * Answers TrainingSheetDao with SQL on the TrainingSheetInformation table of the Room database
 * given to the constructor. Inserts and deletes go through two statement adapters built once in
 * the constructor and run inside a transaction; the reads run plain queries after a main-thread
 * check. A sheet counts as finished when finalScore is not NULL, which findAllFinished,
 * countFinished and countBetween all filter on. Rows are mapped back by passing startDate and
 * configPointsPerSingle to the constructor and assigning the remaining columns afterwards, with
 * dates converted by one InstantLongConverter.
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

import app.billing.LeaderboardStatus;
import app.results.InstantLongConverter;
import app.results.TrainingSheetInformation;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingSheetDaoImpl implements TrainingSheetDao {
  public final RoomDatabase database;

  // Shared by bind and the row mappers, so dates are written and read through the same converter.
  public final InstantLongConverter converters = new InstantLongConverter();

  public final EntityInsertionAdapter<TrainingSheetInformation> insertionAdapter;

  // Deletion binds only sheetId, and every other field of the passed object is ignored.
  public final EntityDeletionOrUpdateAdapter<TrainingSheetInformation> deletionAdapter;

  public TrainingSheetDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TrainingSheetInformation>(database) {
      @Override
      public String createQuery() {
        // nullif turns a sheetId of 0 into NULL, so the row is written without an explicit id. A
        // nonzero sheetId that conflicts with a stored row makes OR REPLACE overwrite it.
        return "INSERT OR REPLACE INTO `TrainingSheetInformation` (`sheetId`,`startDate`,`endDate`,`finalScore`,`configPointsPerSingle`,`leaderboardStatus`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingSheetInformation value) {
        stmt.bindLong(1, value.sheetId);
        final Long _tmp;
        // startDate and endDate each go through the converter and are bound as NULL when it yields
        // null.
        _tmp = converters.toEpochMillis(value.startDate);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.toEpochMillis(value.endDate);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.finalScore == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.finalScore);
        }
        // configPointsPerSingle is nullable and is stored as NULL rather than 0 when unset.
        if (value.configPointsPerSingle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.configPointsPerSingle);
        }
        // leaderboardStatus is stored by its id and has no null branch, so a null status throws
        // NullPointerException here and aborts the insert.
        stmt.bindLong(6, value.leaderboardStatus.id);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TrainingSheetInformation>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrainingSheetInformation` WHERE `sheetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingSheetInformation value) {
        stmt.bindLong(1, value.sheetId);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public TrainingSheetInformation findById(final long sheetId) {
    // No transaction is opened for this read; assertNotMainThread only rejects calls on the main
    // thread.
    final String _sql = "SELECT * FROM TrainingSheetInformation WHERE sheetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    this.database.assertNotMainThread();
    // The cursor and the pooled statement are released in finally on every path.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
      final int _cursorIndexOfConfigPointsPerSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "configPointsPerSingle");
      final int _cursorIndexOfLeaderboardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardStatus");
      final TrainingSheetInformation _result;
      // Only the first row is mapped; no row with this sheetId yields null.
      if (_cursor.moveToFirst()) {
        final Long _tmpStartDateLong;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDateLong = null;
        } else {
          _tmpStartDateLong = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final Instant _tmpStartDate;
        _tmpStartDate = converters.fromEpochMillis(_tmpStartDateLong);
        final Integer _tmpConfigPointsPerSingle;
        if (_cursor.isNull(_cursorIndexOfConfigPointsPerSingle)) {
          _tmpConfigPointsPerSingle = null;
        } else {
          _tmpConfigPointsPerSingle = _cursor.getInt(_cursorIndexOfConfigPointsPerSingle);
        }
        // startDate and configPointsPerSingle are read first because the constructor needs them;
        // the other columns are set on the new object below.
        _result = new TrainingSheetInformation(_tmpStartDate,_tmpConfigPointsPerSingle);
        final long _tmpSheetId;
        _tmpSheetId = _cursor.getLong(_cursorIndexOfSheetId);
        _result.sheetId = _tmpSheetId;
        final Long _tmpEndDateLong;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDateLong = null;
        } else {
          _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Instant _tmpEndDate;
        _tmpEndDate = converters.fromEpochMillis(_tmpEndDateLong);
        _result.endDate = _tmpEndDate;
        final Integer _tmpFinalScore;
        if (_cursor.isNull(_cursorIndexOfFinalScore)) {
          _tmpFinalScore = null;
        } else {
          _tmpFinalScore = _cursor.getInt(_cursorIndexOfFinalScore);
        }
        _result.finalScore = _tmpFinalScore;
        final LeaderboardStatus _tmpLeaderboardStatus;
        final int _tmp;
        // leaderboardStatus is read with getInt and no NULL check. Rows that existed before the 19
        // to 20 migration carry the column default 0 and reach fromId as 0.
        _tmp = _cursor.getInt(_cursorIndexOfLeaderboardStatus);
        _tmpLeaderboardStatus = LeaderboardStatus.fromId(_tmp);
        _result.leaderboardStatus = _tmpLeaderboardStatus;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrainingSheetInformation> findAllFinished() {
    // Lists every sheet with a finalScore in whatever order SQLite returns them, since the query
    // has no ORDER BY.
    final String _sql = "SELECT * FROM TrainingSheetInformation WHERE finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
      final int _cursorIndexOfConfigPointsPerSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "configPointsPerSingle");
      final int _cursorIndexOfLeaderboardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardStatus");
      // Presized to the row count; with no finished sheets the list is empty, not null.
      final List<TrainingSheetInformation> _result = new ArrayList<TrainingSheetInformation>(_cursor.getCount());
      // Each row is mapped the same way as in findById.
      while (_cursor.moveToNext()) {
        final TrainingSheetInformation _item;
        final Long _tmpStartDateLong;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDateLong = null;
        } else {
          _tmpStartDateLong = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final Instant _tmpStartDate;
        _tmpStartDate = converters.fromEpochMillis(_tmpStartDateLong);
        final Integer _tmpConfigPointsPerSingle;
        if (_cursor.isNull(_cursorIndexOfConfigPointsPerSingle)) {
          _tmpConfigPointsPerSingle = null;
        } else {
          _tmpConfigPointsPerSingle = _cursor.getInt(_cursorIndexOfConfigPointsPerSingle);
        }
        _item = new TrainingSheetInformation(_tmpStartDate,_tmpConfigPointsPerSingle);
        final long _tmpSheetId;
        _tmpSheetId = _cursor.getLong(_cursorIndexOfSheetId);
        _item.sheetId = _tmpSheetId;
        final Long _tmpEndDateLong;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDateLong = null;
        } else {
          _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Instant _tmpEndDate;
        _tmpEndDate = converters.fromEpochMillis(_tmpEndDateLong);
        _item.endDate = _tmpEndDate;
        final Integer _tmpFinalScore;
        if (_cursor.isNull(_cursorIndexOfFinalScore)) {
          _tmpFinalScore = null;
        } else {
          _tmpFinalScore = _cursor.getInt(_cursorIndexOfFinalScore);
        }
        _item.finalScore = _tmpFinalScore;
        final LeaderboardStatus _tmpLeaderboardStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLeaderboardStatus);
        _tmpLeaderboardStatus = LeaderboardStatus.fromId(_tmp);
        _item.leaderboardStatus = _tmpLeaderboardStatus;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long countFinished() {
    // COUNT yields exactly one row and never NULL, so with no finished sheets this returns 0
    // rather than null.
    final String _sql = "SELECT COUNT(sheetId) FROM TrainingSheetInformation WHERE finalScore IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long countBetween(final long fromDate, final long toDate) {
    // The range on endDate is half-open. fromDate 1000 and toDate 2000 count a sheet ending at
    // 1000 but not one ending at 2000, and a fromDate equal to toDate always counts 0.
    final String _sql = "SELECT COUNT(sheetId) FROM TrainingSheetInformation WHERE finalScore IS NOT NULL AND endDate >= ? AND endDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    this.database.assertNotMainThread();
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final TrainingSheetInformation sheet) {
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which gives the new sheetId when the passed sheetId
      // was 0.
      long _result = this.insertionAdapter.insertAndReturnId(sheet);
      // setTransactionSuccessful() is reached only when the adapter call did not throw;
      // endTransaction() runs on every path.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final TrainingSheetInformation sheet) {
    this.database.assertNotMainThread();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The deleted row count is discarded, so a sheetId with no row deletes nothing and does not
      // throw.
      this.deletionAdapter.handle(sheet);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
