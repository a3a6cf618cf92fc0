// Stand-in for a Google Mobile Ads internal (its activity launcher merged into ComponentFactory).
package util;

public class ActivityLauncher {
    public static void launchActivity(android.content.Context context, android.content.Intent intent) { context.startActivity(intent); }
}
