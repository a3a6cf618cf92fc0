// Stand-in for a Glide internal (a main-thread check merged into MultiTaskRunnable).
package p4;

public class m_2 {
    public static void a() {
    }
}
