// Stand-in for a Play services internal: a task source that takes a value.
package la;

public class i_2 {
    public void d(Object value) {
    }
}
