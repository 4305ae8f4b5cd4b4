// Stand-in under the short name the code calls: androidx.room.util.DBUtil.
package b.u.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** dropFtsSyncTriggers */
    public static void a(b.w.a.b_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.G("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** query: runs the statement with its bound arguments */
    public static Cursor c(b.u.k database, b.u.m query, boolean maybeCopy, CancellationSignal signal) {
        return database.database().database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
