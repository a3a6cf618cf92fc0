// Stand-in for a Play services internal: a task's failure listener.
package la;

public interface e {
    void onFailure(Exception e);
}
