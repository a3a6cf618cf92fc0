// Stand-in for a Play services internal: the completion listener of a task.
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
