// Stand-in for a WorkManager internal (the foreground runnable merged into DispatchRunnable): the fields it reads.
package foreground;

public class WorkForegroundRunnable {
    public Holder resultFuture = new Holder();
    public androidx.work.ListenableWorker worker;
    public static class Holder { public Object a; }
}
