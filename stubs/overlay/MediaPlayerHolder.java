// Stand-in for a Google Mobile Ads internal (its overlay launcher merged into ComponentFactory): launches nothing.
package overlay;

public class MediaPlayerHolder {
    public static void launchIntent(android.content.Context context, Object info, Object extra, Object extra2) {
    }
}
