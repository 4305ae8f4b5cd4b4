// Stand-in under the short name the code calls: androidx.room.EntityInsertionAdapter.
package b.u;

public abstract class f_2<T> {
    public final k database;

    public f_2(k database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(b.w.a.f_2 statement, T entity);

    /** acquire */
    public b.w.a.f_2 a() {
        return database.database().compileStatement(c());
    }

    /** release */
    public void d(b.w.a.f_2 statement) {
        statement.statement.close();
    }

    /** insertAndReturnId */
    public long g(T entity) {
        b.w.a.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.T0();
        } finally {
            d(statement);
        }
    }
}
