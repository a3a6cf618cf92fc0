// Stand-in for a WorkManager internal (a direct executor merged into TaskRunnable): runs the task at once.
package app.concurrent;

public class SimpleExecutor implements java.util.concurrent.Executor {
    public SimpleExecutor(int kind) {
    }
    @Override public void execute(Runnable command) { command.run(); }
}
