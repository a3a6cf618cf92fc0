// Stand-in for a WorkManager internal under a shrunk name (the constraint listener launcher merged into TaskRunnable): listens to nothing.
package androidx.work.impl.constraints;

public class i_2 {
    public static kotlinx.coroutines.Job a(g_2 tracker, androidx.work.impl.model.WorkSpec spec, kotlinx.coroutines.CoroutineDispatcher dispatcher, Object listener) { return kotlinx.coroutines.JobKt.Job(null); }
}
