/*
 * Provides one process-wide Room database file named currentSheetDb and exposes its four DAOs
 * through abstract accessors that the Room-built subclass implements. getInstance builds the
 * database on the first call and returns that same object afterwards. It is synchronized, so
 * concurrent first calls build it only once.
 */
package de.lanreno.darttraining.repositories;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.DatabaseMigrations;
import app.database.GameResultDao;
import app.database.SheetWithResultsDao;
import app.database.TrainingSheetDao;
import app.database.VisitDao;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase INSTANCE;

    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context is used so the singleton does not keep a reference to the
            // Activity or other short-lived context that was passed in.
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "currentSheetDb");
            builder.allowMainThreadQueries();
            builder.addMigrations(DatabaseMigrations.MIGRATION_19_20);
            INSTANCE = (AppDatabase) builder.build();
        }
        return INSTANCE;
    }

    public abstract GameResultDao gameResultDao();

    public abstract TrainingSheetDao trainingSheetDao();

    public abstract SheetWithResultsDao sheetWithResultsDao();

    public abstract VisitDao visitDao();
}
