// Stand-in for a Play services internal: the completion side of a task.
package la;

public interface p {
    void r(Object result);
    void q(Exception e);
    void s();
}
