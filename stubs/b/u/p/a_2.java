// Stand-in under the short name the code calls: androidx.room.migration.Migration.
package b.u.p;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    public a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /** migrate */
    public abstract void a(b.w.a.b_2 database);
}
