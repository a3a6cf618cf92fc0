// Stand-in for a WorkManager internal (a scheduler holder merged into MultiTaskRunnable): the members it uses.
package l2;

public class a_2 {
    public static int e;
    public Scheduler a;
    public interface Scheduler { void a(androidx.work.impl.model.p[] specs); }
}
