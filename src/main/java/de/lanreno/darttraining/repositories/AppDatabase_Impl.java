package de.lanreno.darttraining.repositories;

import android.content.Context;

import b.u.l;

import app.database.GameResultDao;
import app.database.GameResultDaoImpl;
import app.database.SheetWithResultsDao;
import app.database.TrainingSheetDaoImpl2;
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

/**
 * Every table, column and default below must agree in three places: the CREATE statements, the
 * validation maps, and the identity hash.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile SheetWithResultsDao visitDao;

    public volatile GameResultDao sheetDao;

    public volatile VisitDao statisticDao;

    public volatile TrainingSheetDao gameDao;

    @Override
    public b.w.a.c_2 d(b.u.c_2 config) {
        // Schema version 20. The first hash passed after this helper must equal the value written
        // into room_master_table in a().
        final l openHelper = new l(config, new l.a_2(20) {
            @Override
            public void b(b.w.a.b_2 db) {
                // Drops all three tables. Order does not matter because none of them declares a
                // foreign key. The callback loop only null-checks each entry.
                db.G("DROP TABLE IF EXISTS `TrainingSheetInformation`");
                db.G("DROP TABLE IF EXISTS `visits`");
                db.G("DROP TABLE IF EXISTS `gameResults`");
                List<b.u.k.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(b.w.a.b_2 db) {
                List<b.u.k.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(b.w.a.b_2 db) {
                // The database field is assigned before i(db) and the callbacks run, so all of
                // them see the opened database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.i(db);
                List<b.u.k.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public void a(b.w.a.b_2 db) {
                // The DEFAULT 0 on leaderboardStatus must stay in step with the "0" default in the
                // validation map in g(), or validation fails.
                db.G("CREATE TABLE IF NOT EXISTS `TrainingSheetInformation` (`sheetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `finalScore` INTEGER, `configPointsPerSingle` INTEGER, `leaderboardStatus` INTEGER DEFAULT 0)");
                db.G("CREATE TABLE IF NOT EXISTS `visits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `target` TEXT, `hits` INTEGER NOT NULL, `timestamp` INTEGER)");
                db.G("CREATE TABLE IF NOT EXISTS `gameResults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentSheetId` INTEGER NOT NULL, `gameType` INTEGER, `score` INTEGER, `isFinished` INTEGER NOT NULL, `timestamp` INTEGER)");
                // One fixed row, id 42, holds the identity hash. INSERT OR REPLACE keeps it a
                // single row however often this runs.
                db.G("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.G("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c27982764a2991809e8bb69b4cbaba0')");
            }

            @Override
            public void e(b.w.a.b_2 db) {
            }

            @Override
            public void f(b.w.a.b_2 db) {
                b.u.q.b_2.a(db);
            }

            @Override
            public l.b_2 g(b.w.a.b_2 db) {
                // Each column spec mirrors the CREATE statement: name, type, not-null flag,
                // primary-key position and default. For example, sheetId is INTEGER, not null, key
                // position 1; the other columns here are nullable with position 0.
                final HashMap<String, b.u.q.d_2.a_2> _columnsTrainingSheetInformation = new HashMap<String, b.u.q.d_2.a_2>(6);
                _columnsTrainingSheetInformation.put("sheetId", new b.u.q.d_2.a_2("sheetId", "INTEGER", true, 1, null, 1));
                _columnsTrainingSheetInformation.put("startDate", new b.u.q.d_2.a_2("startDate", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("endDate", new b.u.q.d_2.a_2("endDate", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("finalScore", new b.u.q.d_2.a_2("finalScore", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("configPointsPerSingle", new b.u.q.d_2.a_2("configPointsPerSingle", "INTEGER", false, 0, null, 1));
                _columnsTrainingSheetInformation.put("leaderboardStatus", new b.u.q.d_2.a_2("leaderboardStatus", "INTEGER", false, 0, "0", 1));
                final HashSet<b.u.q.d_2.b_2> _foreignKeysTrainingSheetInformation = new HashSet<b.u.q.d_2.b_2>(0);
                final HashSet<b.u.q.d_2.d_3> _indicesTrainingSheetInformation = new HashSet<b.u.q.d_2.d_3>(0);
                final b.u.q.d_2 _infoTrainingSheetInformation = new b.u.q.d_2("TrainingSheetInformation", _columnsTrainingSheetInformation, _foreignKeysTrainingSheetInformation, _indicesTrainingSheetInformation);
                final b.u.q.d_2 _existingTrainingSheetInformation = b.u.q.d_2.a(db, "TrainingSheetInformation");
                // The first table that differs returns failure at once, with the expected and
                // found layouts in the message, so later tables are not checked.
                if (!_infoTrainingSheetInformation.equals(_existingTrainingSheetInformation)) {
                    return new l.b_2(false, "TrainingSheetInformation(de.lanreno.darttraining.entities.TrainingSheetInformation).\n"
                            + " Expected:\n" + _infoTrainingSheetInformation + "\n"
                            + " Found:\n" + _existingTrainingSheetInformation);
                }
                // This must match the CREATE TABLE for visits: gameId and hits are NOT NULL, and
                // target is TEXT.
                final HashMap<String, b.u.q.d_2.a_2> _columnsVisits = new HashMap<String, b.u.q.d_2.a_2>(5);
                _columnsVisits.put("id", new b.u.q.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsVisits.put("gameId", new b.u.q.d_2.a_2("gameId", "INTEGER", true, 0, null, 1));
                _columnsVisits.put("target", new b.u.q.d_2.a_2("target", "TEXT", false, 0, null, 1));
                _columnsVisits.put("hits", new b.u.q.d_2.a_2("hits", "INTEGER", true, 0, null, 1));
                _columnsVisits.put("timestamp", new b.u.q.d_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
                final HashSet<b.u.q.d_2.b_2> _foreignKeysVisits = new HashSet<b.u.q.d_2.b_2>(0);
                final HashSet<b.u.q.d_2.d_3> _indicesVisits = new HashSet<b.u.q.d_2.d_3>(0);
                final b.u.q.d_2 _infoVisits = new b.u.q.d_2("visits", _columnsVisits, _foreignKeysVisits, _indicesVisits);
                final b.u.q.d_2 _existingVisits = b.u.q.d_2.a(db, "visits");
                if (!_infoVisits.equals(_existingVisits)) {
                    return new l.b_2(false, "visits(de.lanreno.darttraining.entities.Visit).\n"
                            + " Expected:\n" + _infoVisits + "\n"
                            + " Found:\n" + _existingVisits);
                }
                // parentSheetId and isFinished are NOT NULL in the CREATE statement, so their
                // flags here are true.
                final HashMap<String, b.u.q.d_2.a_2> _columnsGameResults = new HashMap<String, b.u.q.d_2.a_2>(6);
                _columnsGameResults.put("id", new b.u.q.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsGameResults.put("parentSheetId", new b.u.q.d_2.a_2("parentSheetId", "INTEGER", true, 0, null, 1));
                _columnsGameResults.put("gameType", new b.u.q.d_2.a_2("gameType", "INTEGER", false, 0, null, 1));
                _columnsGameResults.put("score", new b.u.q.d_2.a_2("score", "INTEGER", false, 0, null, 1));
                _columnsGameResults.put("isFinished", new b.u.q.d_2.a_2("isFinished", "INTEGER", true, 0, null, 1));
                _columnsGameResults.put("timestamp", new b.u.q.d_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
                final HashSet<b.u.q.d_2.b_2> _foreignKeysGameResults = new HashSet<b.u.q.d_2.b_2>(0);
                final HashSet<b.u.q.d_2.d_3> _indicesGameResults = new HashSet<b.u.q.d_2.d_3>(0);
                final b.u.q.d_2 _infoGameResults = new b.u.q.d_2("gameResults", _columnsGameResults, _foreignKeysGameResults, _indicesGameResults);
                final b.u.q.d_2 _existingGameResults = b.u.q.d_2.a(db, "gameResults");
                if (!_infoGameResults.equals(_existingGameResults)) {
                    return new l.b_2(false, "gameResults(de.lanreno.darttraining.entities.GameResult).\n"
                            + " Expected:\n" + _infoGameResults + "\n"
                            + " Found:\n" + _existingGameResults);
                }
                // All three tables matched their expected layout.
                return new l.b_2(true, null);
            }
        }, "9c27982764a2991809e8bb69b4cbaba0", "491f9b9622da122beacad169406a38b9");
        Context context = config.b;
        String name = config.c;
        // The null context is rejected before the factory cast below.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // the configured factory must be the framework helper factory
        b.w.a.g.c_2 factory = (b.w.a.g.c_2) config.a;
        return new b.w.a.g.b_2(context, name, openHelper, false);
    }

    @Override
    public b.u.i_2 c() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names listed here must be exactly the tables created in a(). There are no shadow
        // tables or views, hence the empty maps.
        return new b.u.i_2(this, shadowTablesMap, viewTables, "TrainingSheetInformation", "visits", "gameResults");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SheetWithResultsDao.class, Collections.emptyList());
        _typeConvertersMap.put(GameResultDao.class, Collections.emptyList());
        _typeConvertersMap.put(VisitDao.class, Collections.emptyList());
        _typeConvertersMap.put(TrainingSheetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public GameResultDao sheetDao() {
        // Lazy init with a double check. The volatile field lets the unlocked read skip the lock
        // once a DAO exists; the second check under the lock keeps two threads from each building
        // one.
        if (sheetDao != null) {
            return sheetDao;
        } else {
            synchronized (this) {
                if(sheetDao == null) {
                    sheetDao = new GameResultDaoImpl(this);
                }
                return sheetDao;
            }
        }
    }

    @Override
    public TrainingSheetDao gameDao() {
        // Same lazy pattern; the field holds a TrainingSheetDaoImpl.
        if (gameDao != null) {
            return gameDao;
        } else {
            synchronized (this) {
                if(gameDao == null) {
                    gameDao = new TrainingSheetDaoImpl(this);
                }
                return gameDao;
            }
        }
    }

    @Override
    public SheetWithResultsDao visitDao() {
        // Same lazy pattern; the field holds a TrainingSheetDaoImpl2.
        if (visitDao != null) {
            return visitDao;
        } else {
            synchronized (this) {
                if(visitDao == null) {
                    visitDao = new TrainingSheetDaoImpl2(this);
                }
                return visitDao;
            }
        }
    }

    @Override
    public VisitDao statisticDao() {
        // Same lazy pattern; the field holds a VisitDaoImpl.
        if (statisticDao != null) {
            return statisticDao;
        } else {
            synchronized (this) {
                if(statisticDao == null) {
                    statisticDao = new VisitDaoImpl(this);
                }
                return statisticDao;
            }
        }
    }
}
