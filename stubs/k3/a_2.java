// Stand-in for a boxing internal (its default album holder, merged into MultiTaskRunnable).
package k3;

public class a_2 {
    public static Holder b = new Holder();
    public static class Holder { public Object a; }
}
