// Stand-in for an SDK internal (a configuration task merged into DispatchRunnable): runs nothing.
package and.legendnovel.app;

public class DispatchTask implements Runnable {
    public DispatchTask(Object config, int kind) {
    }
    public void run() {
    }
}
