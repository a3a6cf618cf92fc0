// Stand-in for a Play services internal: the executor that runs task listeners on the completing thread.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor direct = Runnable::run;

    private TaskExecutors() {
    }
}
