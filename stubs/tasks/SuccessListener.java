// Stand-in for a Play services internal: the success listener of a task.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
