/*
 * Loads one training sheet by id, with its game results and each result's visits, through three
 * levels of queries run inside one transaction. getSheetWithResults reads the sheet row and puts
 * its id into a map of empty lists. It hands that map to __fetchRelationshipGameResults, which
 * fills those lists and puts the result ids into a second map for __fetchRelationshipVisits. Each
 * level fills lists owned by the level above, so the lower fetch must finish before the upper
 * level builds its objects. Both fetch methods split more than 999 keys into chunks and recurse.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.billing.GameType;
import app.billing.LeaderboardStatus;

import app.results.GameResult;
import app.results.GameResultAndVisits;
import app.results.InstantLongConverter;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;
import app.results.Visit;

import java.time.Instant;
import java.util.ArrayList;

/**
 * Reads one training sheet together with its game results and each result's visits. Rows from each
 * level are gathered first, so the related rows are loaded in batched queries rather than one
 * query per row.
 */
public final class SheetWithResultsDaoImpl implements SheetWithResultsDao {
  /**
   * The same database handle serves all three queries. When the fetch methods are called from
   * getSheetWithResults, they run inside the transaction it opened.
   */
  public final RoomDatabase __db;
  
  /**
   * A single converter instance turns the stored long values of startDate, endDate and both
   * timestamp columns into Instant values through fromEpochMillis.
   */
  public final InstantLongConverter __instantLongConverter = new InstantLongConverter();

  public SheetWithResultsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Loads the sheet information together with its game results and their visits
  @Override
  public TrainingSheet getSheetWithResults(long sheetId) {
    final String _sql = "SELECT * FROM TrainingSheetInformation WHERE sheetId = ?";
    // acquire takes a pooled statement with room for one argument. The release call in the inner
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    // Both assertions throw before any work is done, if this runs on the main thread or inside a
    // suspending transaction. Callers must therefore use a background thread.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    // One transaction spans the sheet query and both nested fetches, so the three levels are read
    // inside a single transaction rather than three separate ones.
    __db.beginTransaction();
    try {
      // The true argument lets DBUtil copy the cursor into memory. This cursor is walked twice,
      // once for keys and once to build the sheet, while the once-read visits cursor passes false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws when a column is missing. The fetch methods first check
        // their key column with getColumnIndex, which returns -1 instead.
        final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
        final int _cursorIndexOfConfigPointsPerSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "configPointsPerSingle");
        final int _cursorIndexOfLeaderboardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardStatus");
        // The query filters on a single sheetId, so this map ends with at most one key. For
        // sheetId 7 it holds 7 mapped to one empty list.
        final LongSparseArray<ArrayList<GameResultAndVisits>> _collection = new LongSparseArray<ArrayList<GameResultAndVisits>>(10);
        long _tmpKey;
        // This first pass only gathers keys. Every non-null sheetId gets an empty list, and a new
        // list is created only when none is found for that id.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfSheetId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfSheetId);
            ArrayList<GameResultAndVisits> _tmp = _collection.get(_tmpKey);
            if (_tmp == null) {
              _tmp = new ArrayList<GameResultAndVisits>();
              _collection.put(_tmpKey, _tmp);
            }
          }
        }
        // Rewinding to before the first row lets moveToFirst below read the same rows again after
        // the key pass.
        _cursor.moveToPosition(-1);
        // The game results must be loaded before the sheet is built, because the list taken from
        // _collection below is the one this call fills.
        __fetchRelationshipGameResults(_collection);
        final TrainingSheet _result;
        // Only the first row is used. With no matching sheet, the method returns null.
        if (_cursor.moveToFirst()) {
          final TrainingSheetInformation _tmpInfo;
          // A row whose six columns are all NULL yields a sheet with null information, not an
          // object holding nulls.
          if ( (_cursor.isNull(_cursorIndexOfSheetId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFinalScore) && _cursor.isNull(_cursorIndexOfConfigPointsPerSingle) && _cursor.isNull(_cursorIndexOfLeaderboardStatus)) ) {
            _tmpInfo = null;
          } else {
            final Instant _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __instantLongConverter.fromEpochMillis(_tmp_1);
            final Integer _tmpConfigPointsPerSingle;
            if (_cursor.isNull(_cursorIndexOfConfigPointsPerSingle)) {
              _tmpConfigPointsPerSingle = null;
            } else {
              _tmpConfigPointsPerSingle = _cursor.getInt(_cursorIndexOfConfigPointsPerSingle);
            }
            _tmpInfo = new TrainingSheetInformation(_tmpStartDate,_tmpConfigPointsPerSingle);
            // Only startDate and configPointsPerSingle go through the constructor. sheetId,
            // endDate, finalScore and leaderboardStatus are assigned afterwards.
            _tmpInfo.sheetId = _cursor.getLong(_cursorIndexOfSheetId);
            final Instant _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __instantLongConverter.fromEpochMillis(_tmp_2);
            _tmpInfo.endDate = _tmpEndDate;
            final Integer _tmpFinalScore;
            if (_cursor.isNull(_cursorIndexOfFinalScore)) {
              _tmpFinalScore = null;
            } else {
              _tmpFinalScore = _cursor.getInt(_cursorIndexOfFinalScore);
            }
            _tmpInfo.finalScore = _tmpFinalScore;
            _tmpInfo.leaderboardStatus = LeaderboardStatus.fromId(_cursor.getInt(_cursorIndexOfLeaderboardStatus));
          }
          final ArrayList<GameResultAndVisits> _tmpGameResultsCollection;
          if (_cursor.isNull(_cursorIndexOfSheetId)) {
            _tmpGameResultsCollection = null;
          } else {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSheetId);
            _tmpGameResultsCollection = _collection.get(_tmpKey_1);
          }
          // A sheet without results gets an empty list, so gameResults is never null on a returned
          // sheet.
          final ArrayList<GameResultAndVisits> _tmpGameResultsCollection_1 = _tmpGameResultsCollection == null ? new ArrayList<GameResultAndVisits>() : _tmpGameResultsCollection;
          _result = new TrainingSheet();
          _result.sheetInformation = _tmpInfo;
          _result.gameResults = _tmpGameResultsCollection_1;
        } else {
          _result = null;
        }
        // Marking success just before returning lets endTransaction commit. An exception before
        // this line leaves the transaction unmarked, so endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every path, including exceptions,
        // before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds to each list in _map, keyed by sheet id, that sheet's game results, each paired with its
   * own visits.
   */
  public final void __fetchRelationshipGameResults(
      final LongSparseArray<ArrayList<GameResultAndVisits>> _map) {
    // With no keys there is nothing to look up, and no IN list with zero placeholders is built.
    if (_map.isEmpty()) {
      return;
    }
    // Larger key sets are queried in chunks of 999 bound parameters
    if (_map.size() > 999) {
      // For 2500 keys this recurses with chunks of 999, 999 and 502 keys. The last, partial chunk
      // is handled after the loop.
      LongSparseArray<ArrayList<GameResultAndVisits>> _tmpInnerMap = new LongSparseArray<ArrayList<GameResultAndVisits>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // _limit is read once. The loop walks the keys in index order, which for a LongSparseArray
      // is ascending key order.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so results added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipGameResults(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GameResultAndVisits>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipGameResults(_tmpInnerMap);
      }
      // Returning here means the oversized map itself is never sent as one query.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`parentSheetId`,`gameType`,`score`,`isFinished`,`timestamp` FROM `gameResults` WHERE `parentSheetId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key, separated by commas. For three keys the SQL ends
    // with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per key, at 1-based positions. Three keys bind positions 1, 2
    // and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is also walked twice, first for result ids and then to build each
    // GameResultAndVisits.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSheetId");
      // If the parentSheetId column index is -1, no row can be matched to a sheet, so the lists
      // are left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // From here on, a missing column throws instead of returning early.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSheetId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // These lists are keyed by game result id. __fetchRelationshipVisits fills them, and each
      // one is then attached to the GameResultAndVisits built from the same row.
      final LongSparseArray<ArrayList<Visit>> _collection = new LongSparseArray<ArrayList<Visit>>(10);
      long _tmpKey;
      // Collects every non-null game result id with an empty visit list. These are the keys for
      // the visits query.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Visit> _tmp = _collection.get(_tmpKey);
          if (_tmp == null) {
            _tmp = new ArrayList<Visit>();
            _collection.put(_tmpKey, _tmp);
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Visits are loaded before the second pass so each GameResultAndVisits receives an already
      // filled list.
      __fetchRelationshipVisits(_collection);
      // This second pass reads the same rows again after the rewind above. It builds one
      // GameResultAndVisits per row that has a non-null parentSheetId.
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // _map.get returns the caller's list for that sheet. In the single-sheet call from
        // getSheetWithResults, every matching row goes into that one list.
        final ArrayList<GameResultAndVisits> _tmpRelation = _map.get(_tmpKey_1);
        // Rows whose parentSheetId is not one of the requested keys are skipped.
        if (_tmpRelation != null) {
          final GameResult _item_1;
          // A row with all six columns NULL still adds an entry, with a null gameResult.
          if ( (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentSheetId) && _cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsFinished) && _cursor.isNull(_cursorIndexOfTimestamp)) ) {
            _item_1 = null;
          } else {
            final long _tmpParentSheetId;
            _tmpParentSheetId = _cursor.getLong(_cursorIndexOfParentSheetId);
            final GameType _tmpGameType;
            // The stored integer is mapped to a GameType through GameType.fromId.
            _tmpGameType = GameType.fromId(_cursor.getInt(_cursorIndexOfGameType));
            // Only parentSheetId and gameType go through the constructor. id, score, isFinished
            // and timestamp are assigned afterwards.
            _item_1 = new GameResult(_tmpParentSheetId,_tmpGameType);
            _item_1.id = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _item_1.score = _tmpScore;
            final boolean _tmpIsFinished;
            // Any nonzero stored value counts as finished: 1 gives true and 0 gives false.
            _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0;
            _item_1.isFinished = _tmpIsFinished;
            final Instant _tmpTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __instantLongConverter.fromEpochMillis(_tmp_1);
            _item_1.timestamp = _tmpTimestamp;
          }
          ArrayList<Visit> _tmpVisitsCollection;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpVisitsCollection = null;
          } else {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpVisitsCollection = _collection.get(_tmpKey_2);
          }
          // A result with no visits, or with a NULL id, gets an empty visit list rather than null.
          if (_tmpVisitsCollection == null) {
            _tmpVisitsCollection = new ArrayList<Visit>();
          }
          final GameResultAndVisits _tmpResultAndVisits = new GameResultAndVisits();
          _tmpResultAndVisits.gameResult = _item_1;
          _tmpResultAndVisits.visits = _tmpVisitsCollection;
          // Entries are appended in cursor order. The query has no ORDER BY, so list order follows
          // the order in which the database returns rows.
          _tmpRelation.add(_tmpResultAndVisits);
        }
      }
    } finally {
      // The cursor is closed even when the nested visits fetch or a row read throws.
      _cursor.close();
    }
  }

  /**
   * Adds to each list in _map, keyed by game result id, the visits whose gameId matches that key.
   */
  public final void __fetchRelationshipVisits(
      final LongSparseArray<ArrayList<Visit>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Larger key sets are queried in chunks of 999 bound parameters
    if (_map.size() > 999) {
      // Chunking works as in __fetchRelationshipGameResults. For 1000 keys there is one call with
      // 999 keys and one with 1.
      LongSparseArray<ArrayList<Visit>> _tmpInnerMap = new LongSparseArray<ArrayList<Visit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipVisits(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Visit>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipVisits(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Visits are matched to game results by gameId, using one query for all keys in this chunk.
    _stringBuilder.append("SELECT `id`,`gameId`,`target`,`hits`,`timestamp` FROM `visits` WHERE `gameId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy is requested, because this cursor is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing gameId column leaves every visit list in _map unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Each row goes to the list for its gameId. Rows with a NULL gameId or an unrequested one
      // are skipped.
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Visit> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Visit _item_1;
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
          _tmpTimestamp = __instantLongConverter.fromEpochMillis(_tmp);
          // The constructor takes gameId, target, hits and timestamp. Only id is assigned
          // afterwards.
          _item_1 = new Visit(_tmpGameId,_tmpTarget,_tmpHits,_tmpTimestamp);
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          // Each visit goes into the list from the caller's map. That same list is later placed in
          // GameResultAndVisits.visits.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
