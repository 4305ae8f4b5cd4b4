package app.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.billing.GameType;

import app.results.InstantLongConverter;
import app.results.Visit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Visit storage and statistics. The range methods consider only visits of finished games of one
 * type whose sheet endDate lies in [from, to).
 */
public final class VisitDaoImpl implements VisitDao {
  public final b.u.k database;

  public final b.u.f_2<Visit> insertionAdapter;

  public final InstantLongConverter timeConverter = new InstantLongConverter();

  public final b.u.e_2<Visit> deletionAdapter;

  public VisitDaoImpl(b.u.k database) {
    this.database = database;
    this.insertionAdapter = new b.u.f_2<Visit>(database) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so the database chooses the id instead of storing 0.
        // OR ABORT makes a conflicting insert fail rather than replace an existing row.
        return "INSERT OR ABORT INTO `visits` (`id`,`gameId`,`target`,`hits`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(b.w.a.f_2 statement, Visit entity) {
        // Positions follow the column list in the SQL above: id, gameId, target, hits, timestamp.
        statement.C0(1, entity.id);
        statement.C0(2, entity.gameId);
        if (entity.target == null) {
          statement.Y(3);
        } else {
          statement.I(3, entity.target);
        }
        statement.C0(4, entity.hits);
        final Long _tmp = VisitDaoImpl.this.timeConverter.toEpochMillis(entity.timestamp);
        if (_tmp == null) {
          statement.Y(5);
        } else {
          statement.C0(5, _tmp);
        }
      }
    };
    this.deletionAdapter = new b.u.e_2<Visit>(database) {
      @Override
      public String c() {
        // Deletion matches on id alone; the other fields of the passed Visit play no part.
        return "DELETE FROM `visits` WHERE `id` = ?";
      }

      @Override
      public void e(b.w.a.f_2 statement, Visit entity) {
        statement.C0(1, entity.id);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public long insert(Visit visit) {
    database.b();
    database.a();
    database.g();
    try {
      long _result = insertionAdapter.g(visit);
      database.l();
      return _result;
    } finally {
      database.h();
    }
  }

  @Override
  public Visit findVisit(long gameId, String target) {
    // Only the first matching row is returned, or null when there is none. With no ORDER BY, which
    // row comes first among several matches is not fixed.
    final String _sql = "SELECT * FROM visits WHERE gameId = ? AND target = ?";
    final b.u.m _statement = b.u.m.c(_sql, 2);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameId);
    _argIndex = 2;
    if (target == null) {
      _statement.Y(_argIndex);
    } else {
      _statement.I(_argIndex, target);
    }
    database.b();
    final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
    try {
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
        _tmpTimestamp = timeConverter.fromEpochMillis(_tmp);
        _result = new Visit(_tmpGameId,_tmpTarget,_tmpHits,_tmpTimestamp);
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public void delete(Visit visit) {
    database.b();
    database.a();
    database.g();
    try {
      deletionAdapter.f(visit);
      database.l();
    } finally {
      database.h();
    }
  }

  @Override
  public Double averageHits(GameType gameType, long from, long to) {
    // avg over zero rows is NULL in SQL, so no matches give null rather than 0. Hits of 3, 1 and 2
    // give 2.0.
    final String _sql = "SELECT avg(hits) FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    // Bound in order: game type id, then from (inclusive), then to (exclusive), both compared with
    // endDate.
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
      try {
        final Double _result;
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }

  @Override
  public List<Visit> visitsForGame(long gameId) {
    // With no ORDER BY, the list order is whatever the database returns. An unknown gameId gives
    // an empty list.
    final String _sql = "SELECT * FROM visits WHERE gameId = ?";
    final b.u.m _statement = b.u.m.c(_sql, 1);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameId);
    database.b();
    final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Visit> _result = new ArrayList<Visit>(_cursor.getCount());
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
      _statement.d();
    }
  }

  @Override
  public List<Visit> visitsInRange(GameType gameType, long from, long to) {
    // The selected columns are looked up by name below, so their order in the SELECT does not
    // matter.
    final String _sql = "SELECT VISITS.gameId, VISITS.hits, VISITS.id, VISITS.target, VISITS.timestamp FROM VISITS JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        // The capacity matches the row count, so adding rows never grows the list.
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }

  @Override
  public Long countVisits(GameType gameType, long from, long to) {
    // count() yields one row even when nothing matches, so an empty range gives 0.
    final String _sql = "SELECT count() FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }

  @Override
  public Long countVisitPoints(GameType gameType, long from, long to) {
    // Each matching visit counts as 3 points, so 7 visits give 21.
    final String _sql = "SELECT count() * 3 FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }

  @Override
  public Long sumHits(GameType gameType, long from, long to) {
    // sum over zero rows is NULL in SQL, so no matches give null, not 0. Hits of 3, 0 and 2 give
    // 5.
    final String _sql = "SELECT sum(hits) FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMERESULTS.GAMETYPE=? AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }

  @Override
  public Long countVisitsByType(GameType gameType, long from, long to) {
    // Same filter as countVisits: finished games of the type with sheet endDate in [from, to).
    final String _sql = "SELECT count() FROM VISITS INNER JOIN GAMERESULTS ON VISITS.gameId=GAMERESULTS.id INNER JOIN TRAININGSHEETINFORMATION ON TRAININGSHEETINFORMATION.sheetId=GAMERESULTS.parentSheetId WHERE GAMETYPE=?  AND GAMERESULTS.ISFINISHED=1 AND TRAININGSHEETINFORMATION.endDate >= ? AND TRAININGSHEETINFORMATION.endDate < ?";
    final b.u.m _statement = b.u.m.c(_sql, 3);
    int _argIndex = 1;
    _statement.C0(_argIndex, gameType.id);
    _argIndex = 2;
    _statement.C0(_argIndex, from);
    _argIndex = 3;
    _statement.C0(_argIndex, to);
    database.b();
    database.a();
    database.g();
    try {
      final Cursor _cursor = b.u.q.b_2.c(database, _statement, false, null);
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
        database.l();
        return _result;
      } finally {
        _cursor.close();
        _statement.d();
      }
    } finally {
      database.h();
    }
  }
}
