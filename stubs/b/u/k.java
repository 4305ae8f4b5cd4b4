// Stand-in under the short name the code calls: androidx.room.RoomDatabase, on android.database.sqlite.
package b.u;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class k {
    /** the opened database */
    public volatile b.w.a.b_2 a;
    /** the open helper */
    public b.w.a.c_2 c;
    /** the invalidation tracker */
    public i_2 d_4;
    /** the callbacks */
    public List<b_2> g;
    /** the close lock */
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public boolean allowMainThreadQueries;

    public void init(c_2 configuration, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        c = d(configuration);
        d_4 = c();
    }

    /** createOpenHelper */
    public abstract b.w.a.c_2 d(c_2 configuration);

    /** createInvalidationTracker */
    public abstract i_2 c();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> e();

    /** internalInitInvalidationTracker */
    public void i(b.w.a.b_2 db) {
    }

    public b.w.a.b_2 database() {
        return c.getWritableDatabase();
    }

    /** isOpen */
    public boolean j() {
        b.w.a.b_2 db = a;
        return db != null && db.database.isOpen();
    }

    /** assertNotMainThread */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** assertNotSuspendingTransaction: no coroutines here. */
    public void a() {
    }

    /** beginTransaction */
    public void g() {
        database().database.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        database().database.setTransactionSuccessful();
    }

    /** endTransaction */
    public void h() {
        database().database.endTransaction();
    }

    /** RoomDatabase.Builder */
    public static class a_2<T extends k> {
        public final Context context;
        public final Class<T> klass;
        public final String name;
        public final List<b.u.p.a_2> migrations = new ArrayList<>();
        /** allowMainThreadQueries */
        public boolean g;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** addMigrations */
        public a_2<T> a(b.u.p.a_2... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        /** build */
        public T b() {
            try {
                T database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
                database.init(new c_2(new b.w.a.g.c_2(), context, name, migrations), g);
                return database;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
            }
        }
    }

    /** RoomDatabase.Callback */
    public abstract static class b_2 {
        /** onOpen */
        public void a(b.w.a.b_2 db) {
        }
    }
}
