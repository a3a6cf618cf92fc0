// Stand-in for Room generated code's column helper (merged into SocialLoginManager): looks the column up through Room's CursorUtil.
package dbutil;

public class CursorColumns {
    public static int indexOrThrow(android.database.Cursor cursor, String name) { return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
