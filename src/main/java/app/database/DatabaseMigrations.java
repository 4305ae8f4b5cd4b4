/*
 * Upgrades the schema from version 19 to 20 by adding an integer leaderboardStatus column to
 * TrainingSheetInformation, which gives existing rows the value 0.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {

    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE TrainingSheetInformation ADD COLUMN leaderboardStatus INTEGER DEFAULT 0");
        }
    };
}
