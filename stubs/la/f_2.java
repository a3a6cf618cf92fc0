// Stand-in for a Play services internal: a task's success listener.
package la;

public interface f_2 {
    void onSuccess(Object result);
}
