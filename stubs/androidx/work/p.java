// Stand-in for a WorkManager internal (merged into MultiTaskRunnable): the accessor it calls.
package androidx.work;

public class p {
    public static p a() {
        return null;
    }
}
