/*
 * Implements the Room database for three tables, TrainingSheetInformation, visits and gameResults,
 * at schema version 20. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens that schema, and hands it to the framework SQLite helper factory from the
 * configuration. The invalidation tracker watches the same three tables, and clearAllTables
 * empties them in one transaction. Each DAO accessor builds its implementation lazily on first
 * use, caches it in a volatile field and passes this database to it, so every DAO works against
 * the same database object.
 */
package de.lanreno.darttraining.repositories;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.GameResultDao;
import app.database.GameResultDaoImpl;
import app.database.SheetWithResultsDao;
import app.database.SheetWithResultsDaoImpl;
import app.database.TrainingSheetDao;
import app.database.TrainingSheetDaoImpl;
import app.database.VisitDao;
import app.database.VisitDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO implementations are null until their accessor first runs. They are volatile so a
     * thread that reads a non-null value also sees the fully constructed object.
     */
    public volatile SheetWithResultsDao sheetWithResultsDao;

    public volatile GameResultDao gameResultDao;

    public volatile VisitDao visitDao;

    public volatile TrainingSheetDao trainingSheetDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 20. The first hash passed after this helper must equal the value written
        // into room_master_table in createAllTables().
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps the drop from failing when a table is already missing, and the
                // three drops are independent, so their order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `TrainingSheetInformation`");
                db.execSQL("DROP TABLE IF EXISTS `visits`");
                db.execSQL("DROP TABLE IF EXISTS `gameResults`");
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each registered callback is only checked for null here: a null entry
                        // throws NullPointerException, and no callback method is called.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker and the callbacks
                // run, so all of them see the opened database.
                AppDatabase_Impl.this.mDatabase = db;
                // The tracker is set up before the callbacks run, so a callback that queries or
                // observes tables already has change tracking in place.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Callbacks receive onOpen in the order they are held in the list.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The DEFAULT 0 on leaderboardStatus must stay in step with the "0" default in the
                // validation map in onValidateSchema(), or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TrainingSheetInformation` (`sheetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `finalScore` INTEGER, `configPointsPerSingle` INTEGER, `leaderboardStatus` INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `visits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `target` TEXT, `hits` INTEGER NOT NULL, `timestamp` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `gameResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentSheetId` INTEGER NOT NULL, `gameType` INTEGER, `score` INTEGER, `isFinished` INTEGER NOT NULL, `timestamp` INTEGER)");
                // room_master_table holds a single row with id 42 that carries the identity hash.
                // INSERT OR REPLACE overwrites that row instead of adding a second one, and
                // RoomOpenHelper reads it on later opens to compare it with the hash given to this
                // delegate.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c27982764a2991809e8bb69b4cbaba0')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers from the database before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position (0
                // when the column is not in the key), default value and a created-from marker. For
                // example, sheetId is INTEGER, not null, the first key column and has no default,
                // while leaderboardStatus is nullable with default "0".
                final HashMap<String, TableInfo.Column> _columnsTrainingSheetInformation = new HashMap<String, TableInfo.Column>(6);
                _columnsTrainingSheetInformation.put("sheetId", new TableInfo.Column("sheetId", "INTEGER", true, 1, null, 1));
                _columnsTrainingSheetInformation.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("finalScore", new TableInfo.Column("finalScore", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("configPointsPerSingle", new TableInfo.Column("configPointsPerSingle", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("leaderboardStatus", new TableInfo.Column("leaderboardStatus", "INTEGER", false, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingSheetInformation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrainingSheetInformation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrainingSheetInformation = new TableInfo("TrainingSheetInformation", _columnsTrainingSheetInformation, _foreignKeysTrainingSheetInformation, _indicesTrainingSheetInformation);
                // TableInfo.read loads the live table's columns, foreign keys and indices, and
                // equals compares them with the expected description. A difference in any of them
                // fails validation, with both descriptions put into the message.
                final TableInfo _existingTrainingSheetInformation = TableInfo.read(db, "TrainingSheetInformation");
                if (!_infoTrainingSheetInformation.equals(_existingTrainingSheetInformation)) {
                    return new RoomOpenHelper.ValidationResult(false, "TrainingSheetInformation(de.lanreno.darttraining.entities.TrainingSheetInformation).\n"
                            + " Expected:\n" + _infoTrainingSheetInformation + "\n"
                            + " Found:\n" + _existingTrainingSheetInformation);
                }
                // Tables are checked in a fixed order and the method returns at the first
                // mismatch, so when visits and gameResults both differ only visits is reported.
                final HashMap<String, TableInfo.Column> _columnsVisits = new HashMap<String, TableInfo.Column>(5);
                _columnsVisits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVisits.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1));
                _columnsVisits.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, 1));
                _columnsVisits.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
                _columnsVisits.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisits = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisits = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisits = new TableInfo("visits", _columnsVisits, _foreignKeysVisits, _indicesVisits);
                final TableInfo _existingVisits = TableInfo.read(db, "visits");
                if (!_infoVisits.equals(_existingVisits)) {
                    return new RoomOpenHelper.ValidationResult(false, "visits(de.lanreno.darttraining.entities.Visit).\n"
                            + " Expected:\n" + _infoVisits + "\n"
                            + " Found:\n" + _existingVisits);
                }
                final HashMap<String, TableInfo.Column> _columnsGameResults = new HashMap<String, TableInfo.Column>(6);
                _columnsGameResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGameResults.put("parentSheetId", new TableInfo.Column("parentSheetId", "INTEGER", true, 0, null, 1));
                _columnsGameResults.put("gameType", new TableInfo.Column("gameType", "INTEGER", false, 0, null, 1));
                _columnsGameResults.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
                _columnsGameResults.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
                _columnsGameResults.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGameResults = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGameResults = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGameResults = new TableInfo("gameResults", _columnsGameResults, _foreignKeysGameResults, _indicesGameResults);
                final TableInfo _existingGameResults = TableInfo.read(db, "gameResults");
                if (!_infoGameResults.equals(_existingGameResults)) {
                    return new RoomOpenHelper.ValidationResult(false, "gameResults(de.lanreno.darttraining.entities.GameResult).\n"
                            + " Expected:\n" + _infoGameResults + "\n"
                            + " Found:\n" + _existingGameResults);
                }
                // This is reached only when all three tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9c27982764a2991809e8bb69b4cbaba0", "491f9b9622da122beacad169406a38b9");
        Context context = config.context;
        String name = config.name;
        // The helper configuration built below needs a context, so a missing one fails here with a
        // clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // the configured factory must be the framework helper factory
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
        // Any other factory type on the configuration makes the cast above throw
        // ClassCastException. The returned helper opens the file under the configured name and
        // routes create, upgrade and open events to openHelper.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names listed here must be exactly the tables created in createAllTables(). There are
        // no shadow tables or views, hence the empty maps.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "TrainingSheetInformation", "visits", "gameResults");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs run in one transaction, so either every table is emptied or, if
            // one statement fails, endTransaction in finally rolls back all of them.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TrainingSheetInformation`");
            _db.execSQL("DELETE FROM `visits`");
            _db.execSQL("DELETE FROM `gameResults`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes the logged changes into
            // the main database file, and the cursor is closed at once because only the side
            // effect is needed. VACUUM then shrinks the file. It runs only outside a transaction
            // because SQLite rejects VACUUM inside one, which is the case when this call is nested
            // in a caller's transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them declares a required type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SheetWithResultsDao.class, Collections.emptyList());
        _typeConvertersMap.put(GameResultDao.class, Collections.emptyList());
        _typeConvertersMap.put(VisitDao.class, Collections.emptyList());
        _typeConvertersMap.put(TrainingSheetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public GameResultDao gameResultDao() {
        // This uses double-checked locking: the unsynchronized read serves the common case, and
        // the second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (gameResultDao != null) {
            return gameResultDao;
        } else {
            synchronized (this) {
                if(gameResultDao == null) {
                    gameResultDao = new GameResultDaoImpl(this);
                }
                return gameResultDao;
            }
        }
    }

    @Override
    public TrainingSheetDao trainingSheetDao() {
        // Same lazy pattern; the field holds a TrainingSheetDaoImpl.
        if (trainingSheetDao != null) {
            return trainingSheetDao;
        } else {
            synchronized (this) {
                if(trainingSheetDao == null) {
                    trainingSheetDao = new TrainingSheetDaoImpl(this);
                }
                return trainingSheetDao;
            }
        }
    }

    @Override
    public SheetWithResultsDao sheetWithResultsDao() {
        // Same lazy pattern; the field holds a SheetWithResultsDaoImpl.
        if (sheetWithResultsDao != null) {
            return sheetWithResultsDao;
        } else {
            synchronized (this) {
                if(sheetWithResultsDao == null) {
                    sheetWithResultsDao = new SheetWithResultsDaoImpl(this);
                }
                return sheetWithResultsDao;
            }
        }
    }

    @Override
    public VisitDao visitDao() {
        // Same lazy pattern; the field holds a VisitDaoImpl.
        if (visitDao != null) {
            return visitDao;
        } else {
            synchronized (this) {
                if(visitDao == null) {
                    visitDao = new VisitDaoImpl(this);
                }
                return visitDao;
            }
        }
    }
}
