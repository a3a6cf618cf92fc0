// Stand-in for an SDK internal (a task executor type merged into DispatchRunnable).
package executor;

public interface TaskExecutor extends java.util.concurrent.Executor {
}
