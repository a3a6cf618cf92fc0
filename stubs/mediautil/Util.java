// Stand-in for an ExoPlayer internal (its SDK level constant, merged into DispatchRunnable).
package mediautil;

public class Util {
    public static int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
