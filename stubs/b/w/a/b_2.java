// Stand-in under the short name the code calls: androidx.sqlite's SupportSQLiteDatabase, on android.database.sqlite.
package b.w.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** execSQL */
    public void G(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(database.compileStatement(sql));
    }
}
