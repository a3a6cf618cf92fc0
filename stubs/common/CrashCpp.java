// Stand-in for an analytics call (the install-attribution event that MultiModeHandler tracks): no analytics service runs here, so nothing is recorded.
package common;

public class CrashCpp {
    public static void trackEvent(android.content.Context context, String eventId, String value) {
    }
}
