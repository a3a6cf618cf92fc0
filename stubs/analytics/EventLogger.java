// Stand-in for a Firebase analytics internal (an event logger type that SocialLoginManager implements): the member it overrides.
package analytics;

public interface EventLogger {
    void logEvent(android.os.Bundle bundle);
}
