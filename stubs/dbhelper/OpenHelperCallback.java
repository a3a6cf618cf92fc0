// Stand-in for an AndroidX SQLite internal name (an open helper callback, as merged factory code receives it).
package dbhelper;

public abstract class OpenHelperCallback extends androidx.sqlite.db.SupportSQLiteOpenHelper.Callback {
    public OpenHelperCallback(int version) { super(version); }
}
