// Stand-in under the short name the code calls: androidx.room.RoomSQLiteQuery (a query with its bound arguments).
package b.u;

import android.database.sqlite.SQLiteProgram;

public class m {
    public final String sql;
    public final Object[] bindings;

    public m(String sql, int argumentCount) {
        this.sql = sql;
        this.bindings = new Object[argumentCount + 1];
    }

    /** acquire */
    public static m c(String sql, int argumentCount) {
        return new m(sql, argumentCount);
    }

    /** bindLong */
    public void C0(int index, long value) {
        bindings[index] = value;
    }

    /** bindNull */
    public void Y(int index) {
        bindings[index] = null;
    }

    /** bindString */
    public void I(int index, String value) {
        bindings[index] = value;
    }

    /** release */
    public void d() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < bindings.length; index++) {
            Object value = bindings[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }
}
