// Stand-in for a Facebook SDK internal (the current access token lookup, merged into DispatchRunnable): nobody is signed in.
package auth;

public class AnalyticsConfig {
    public static Object getCurrentAccessToken() {
        return null;
    }
}
