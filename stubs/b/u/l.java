// Stand-in under the short name the code calls: androidx.room.RoomOpenHelper (create, migrate, validate, identity check).
package b.u;

import android.database.Cursor;

public class l {
    public final c_2 configuration;
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;
    public final int version;

    public l(c_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
        this.version = delegate.version;
    }

    public void onCreate(b.w.a.b_2 db) {
        delegate.a(db);
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
        }
        delegate.c(db);
    }

    public void onUpgrade(b.w.a.b_2 db, int oldVersion, int newVersion) {
        int at = oldVersion;
        delegate.f(db);
        while (at < newVersion) {
            b.u.p.a_2 step = null;
            for (b.u.p.a_2 migration : configuration.migrations) {
                if (migration.startVersion == at && migration.endVersion <= newVersion
                        && (step == null || migration.endVersion > step.endVersion)) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }
            step.a(db);
            at = step.endVersion;
        }
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.b);
        }
        delegate.e(db);
        db.G("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    public void onOpen(b.w.a.b_2 db) {
        String found = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
        delegate.d(db);
    }

    /** RoomOpenHelper.Delegate */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(b.w.a.b_2 db);

        /** dropAllTables */
        public abstract void b(b.w.a.b_2 db);

        /** onCreate */
        public abstract void c(b.w.a.b_2 db);

        /** onOpen */
        public abstract void d(b.w.a.b_2 db);

        /** onPostMigrate */
        public abstract void e(b.w.a.b_2 db);

        /** onPreMigrate */
        public abstract void f(b.w.a.b_2 db);

        /** onValidateSchema */
        public abstract b_2 g(b.w.a.b_2 db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
