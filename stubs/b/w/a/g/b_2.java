// Stand-in under the short name the code calls: androidx.sqlite's FrameworkSQLiteOpenHelper, on SQLiteOpenHelper.
package b.w.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.u.l;

public class b_2 implements b.w.a.c_2 {
    public final SQLiteOpenHelper helper;

    public b_2(Context context, String name, l callback, boolean noBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new b.w.a.b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new b.w.a.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new b.w.a.b_2(db));
            }
        };
        // Room's default journal mode (AUTOMATIC) is write-ahead logging.
        helper.setWriteAheadLoggingEnabled(true);
    }

    @Override
    public b.w.a.b_2 getWritableDatabase() {
        return new b.w.a.b_2(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }
}
