// Stand-in for an ExoPlayer internal (a condition variable merged into DispatchRunnable).
package mediautil;

public class ConditionVariable {
    public void open() {
    }
}
