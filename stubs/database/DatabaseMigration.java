// Stand-in for Room generated code (the user-action database migration 2 to 3, merged into MultiDispatcher; nothing builds that database this way): changes nothing.
package database;

public class DatabaseMigration extends androidx.room.migration.Migration {
    public DatabaseMigration(int startVersion, int endVersion, int kind) { super(startVersion, endVersion); }
    @Override public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) { }
}
