// Stand-in for a Play services internal (a binder proxy merged into MultiTaskRunnable): its constructor.
package h9;

public class c0_2 implements g_2 {
    public c0_2(android.os.IBinder binder, String descriptor, int kind) {
    }
}
