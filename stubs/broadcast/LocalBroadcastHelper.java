// Stand-in for an AndroidX internal (the local broadcast manager lookup, merged into ComponentFactory).
package broadcast;

public class LocalBroadcastHelper {
    public static Object getInstance(android.content.Context context) {
        return null;
    }
}
