// Stand-in for a Play services internal: the completion side of a task.
package tasks;

public class TaskSource {
    public CompletableTask task = new CompletableTask();
    public void setResult(Object result) {
        task.setResult(result);
    }
    public void setException(Exception e) {
        task.setException(e);
    }
    public Task getTask() { return task; }
}
