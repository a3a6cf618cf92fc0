// Stand-in for a Firebase analytics internal (the underlying event logger merged into SocialLoginManager): logs nothing.
package eventlog;

public class BaseEventLogger {
    public void logEvent(android.os.Bundle bundle) {
    }
}
