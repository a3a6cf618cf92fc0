// Stand-in for a Play services internal: a task's completion listener.
package la;

public interface d_2 {
    void onComplete(h_2 task);
}
