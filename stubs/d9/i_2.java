// Stand-in for a Play services internal (a messaging connection merged into MultiTaskRunnable): the members it uses.
package d9;

public class i_2 {
    public int a;
    public Object c;
    public android.util.SparseArray<Object> e = new android.util.SparseArray<>();
    public Holder f;
    public static class Holder { public Object c; }
    public void a(int state, String message) {
    }
    public void c() {
    }
}
