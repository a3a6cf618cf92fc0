// Stand-in for an AppCompat internal (a cascading menu entry merged into MultiDispatcher): the field it reads.
package a0;

public class h_2 {
    public Object b;
}
