// Stand-in for an SDK internal (a retry back-off merged into MultiModeHandler): its constructor.
package timing;

public class BackoffPolicy {
    public BackoffPolicy(int attempts, long delayMillis) {
    }
}
