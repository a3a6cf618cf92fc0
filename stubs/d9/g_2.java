// Stand-in for a Play services internal (a messaging follow-up task merged into MultiTaskRunnable).
package d9;

public class g_2 implements Runnable {
    public g_2(i_2 connection, int kind) {
    }
    public void run() {
    }
}
