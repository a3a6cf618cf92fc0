// Stand-in for a Play services internal: the cancellation listener of a task.
package tasks;

public interface CancellationListener {
    void onCancelled();
}
