// Stand-in under the short name the code calls: androidx.sqlite's SupportSQLiteOpenHelper.
package b.w.a;

public interface c_2 {
    b_2 getWritableDatabase();

    void close();
}
