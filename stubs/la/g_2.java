// Stand-in for a Play services internal: a continuation that maps a result to the next task.
package la;

public interface g_2 {
    h_2 g(Object result);
}
