// Stand-in for Room generated code's query helper (merged into SocialLoginManager): runs the query through Room's DBUtil.
package dbutil;

public class QueryUtil {
    public static android.database.Cursor query(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy) { return androidx.room.util.DBUtil.query(db, query, maybeCopy, null); }
}
