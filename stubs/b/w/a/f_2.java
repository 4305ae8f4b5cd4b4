// Stand-in under the short name the code calls: androidx.sqlite's SupportSQLiteStatement, on SQLiteStatement.
package b.w.a;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void C0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void Y(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void I(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeInsert */
    public long T0() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
