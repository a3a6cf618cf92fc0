// Stand-in for a WorkManager internal under a shrunk name (a settable future merged into DispatchRunnable): the members it calls.
package androidx.work.impl.utils.futures;

public class i_2 {
    public void l(Object future) {
    }
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
}
