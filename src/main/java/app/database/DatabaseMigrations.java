package app.database;

import b.u.p.a_2;

public class DatabaseMigrations {

    public static final a_2 MIGRATION_19_20 = new a_2(19, 20) {
        @Override
        public void a(b.w.a.b_2 database) {
            // Existing sheet rows get leaderboardStatus 0 from the column default.
            database.G("ALTER TABLE TrainingSheetInformation ADD COLUMN leaderboardStatus INTEGER DEFAULT 0");
        }
    };
}
