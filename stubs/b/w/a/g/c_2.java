// Stand-in under the short name the code calls: androidx.sqlite's FrameworkSQLiteOpenHelperFactory.
package b.w.a.g;

public class c_2 {
}
