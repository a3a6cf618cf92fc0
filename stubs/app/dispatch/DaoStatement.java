// Stand-in for Room generated code (a shared statement of a DAO, merged into SocialLoginManager): acquire and release under the shrunk names.
package app.dispatch;

public class DaoStatement extends androidx.room.SharedSQLiteStatement {
    public DaoStatement(androidx.room.RoomDatabase database, int kind) { super(database); }
    @Override public String createQuery() { return "DELETE FROM user"; }
    public androidx.sqlite.db.SupportSQLiteStatement a() { return acquire(); }
    public void d(androidx.sqlite.db.SupportSQLiteStatement statement) { release(statement); }
}
