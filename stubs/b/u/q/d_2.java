// Stand-in under the short name the code calls: androidx.room.util.TableInfo (a table's layout, read with PRAGMA).
package b.u.q;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class d_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_3> indices;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** read */
    public static d_2 a(b.w.a.b_2 db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(column, new a_2(column, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        Set<b_2> foreignKeys = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                foreignKeys.add(new b_2(cursor.getString(cursor.getColumnIndexOrThrow("table"))));
            }
        }
        Set<d_3> indices = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA index_list(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                String index = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (!index.startsWith("sqlite_autoindex_")) {
                    indices.add(new d_3(index, cursor.getInt(cursor.getColumnIndexOrThrow("unique")) == 1));
                }
            }
        }
        return new d_2(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns.values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** TableInfo.Column */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " NOT NULL" : "") + (primaryKeyPosition > 0 ? " PK" + primaryKeyPosition : "") + " DEFAULT " + defaultValue;
        }
    }

    /** TableInfo.ForeignKey (the referenced table) */
    public static class b_2 {
        public final String referenceTable;

        public b_2(String referenceTable) {
            this.referenceTable = referenceTable;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && referenceTable.equals(((b_2) o).referenceTable);
        }

        @Override
        public int hashCode() {
            return referenceTable.hashCode();
        }
    }

    /** TableInfo.Index */
    public static class d_3 {
        public final String name;
        public final boolean unique;

        public d_3(String name, boolean unique) {
            this.name = name;
            this.unique = unique;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d_3 && name.equals(((d_3) o).name) && unique == ((d_3) o).unique;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
