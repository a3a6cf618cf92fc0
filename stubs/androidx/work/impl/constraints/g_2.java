// Stand-in for a WorkManager internal under a shrunk name (a constraints tracker built by merged code): every constraint counts as met.
package androidx.work.impl.constraints;

public class g_2 {
    public g_2(androidx.work.impl.constraints.trackers.Trackers trackers) {
    }
    public boolean a(androidx.work.impl.model.WorkSpec spec) {
        return false;
    }
}
