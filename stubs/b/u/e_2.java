// Stand-in under the short name the code calls: androidx.room.EntityDeletionOrUpdateAdapter.
package b.u;

public abstract class e_2<T> {
    public final k database;

    public e_2(k database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(b.w.a.f_2 statement, T entity);

    /** handle */
    public int f(T entity) {
        b.w.a.f_2 statement = database.database().compileStatement(c());
        try {
            e(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.statement.close();
        }
    }
}
