// Stand-in for Room generated code (a DAO statement merged into SocialLoginManager): acquire, bind and release under the shrunk names.
package androidx.work.impl.model;

public class t_2 extends androidx.room.SharedSQLiteStatement {
    public t_2(androidx.room.RoomDatabase database, int kind) { super(database); }
    @Override public String createQuery() { return "SELECT 1"; }
    public androidx.sqlite.db.SupportSQLiteStatement a() { return acquire(); }
    public void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) { }
    public void d(androidx.sqlite.db.SupportSQLiteStatement statement) { release(statement); }
}
