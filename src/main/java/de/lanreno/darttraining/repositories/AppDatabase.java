package de.lanreno.darttraining.repositories;

import android.content.Context;

import b.u.k;

import app.database.DatabaseMigrations;
import app.database.GameResultDao;
import app.database.SheetWithResultsDao;
import app.database.TrainingSheetDao;
import app.database.VisitDao;

public abstract class AppDatabase extends k {
    public static volatile AppDatabase INSTANCE;

    /**
     * One instance per process; the application context is used so no Activity or other
     * short-lived context is held by the singleton.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            k.a_2 builder = b.q.d0.a_2.j(context.getApplicationContext(), AppDatabase.class, "currentSheetDb");
            builder.g = true;
            // Registers MIGRATION_19_20; the open helper in AppDatabase_Impl declares schema
            // version 20.
            builder.a(DatabaseMigrations.MIGRATION_19_20);
            INSTANCE = (AppDatabase) builder.b();
        }
        return INSTANCE;
    }

    public abstract GameResultDao sheetDao();

    public abstract TrainingSheetDao gameDao();

    public abstract SheetWithResultsDao visitDao();

    public abstract VisitDao statisticDao();
}
