// Stand-in for a Play services internal (Tasks.forResult, merged into AppUtils).
package results;

public class ResultTasks {
    public static la.h_2 forResult(Object value) { tasks.CompletableTask task = new tasks.CompletableTask(); task.setResult(value); return task; }
}
