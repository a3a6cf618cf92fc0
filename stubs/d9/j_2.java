// Stand-in for a Play services internal (a pending messaging request merged into MultiTaskRunnable): the members it uses.
package d9;

public class j_2 {
    public int a;
    public void b(Exception error) {
    }
}
