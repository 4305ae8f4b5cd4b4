// Stand-in under the short name the code calls: androidx.room.InvalidationTracker (keeps the observed tables; no observers are used).
package b.u;

import java.util.Map;
import java.util.Set;

public class i_2 {
    public final String[] tableNames;

    public i_2(k database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }

    /** stopMultiInstanceInvalidation: no other instance is observed here. */
    public void d() {
    }
}
