// Stand-in for a Play services internal: the failure listener of a task.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
