// Stand-in for a Play services internal under a shrunk name in this package (Tasks.forException, merged into MultiDispatcher).
package app.dispatch;

public class k_2 {
    public static la.h_2 h(Exception e) { tasks.CompletableTask task = new tasks.CompletableTask(); task.setException(e); return task; }
}
