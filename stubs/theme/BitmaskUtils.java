// Stand-in for a Material components internal (its theme attribute lookup, merged into AppUtils).
package theme;

public class BitmaskUtils {
    public static android.util.TypedValue resolveAttribute(int attr, android.content.Context context) { android.util.TypedValue v = new android.util.TypedValue(); return context.getTheme().resolveAttribute(attr, v, true) ? v : null; }
}
