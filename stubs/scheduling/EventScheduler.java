// Stand-in for a Firebase transport internal (the default scheduler merged into CueTimeline): its constructor.
package scheduling;

public class EventScheduler {
    public EventScheduler(java.util.concurrent.Executor executor, backend.BackendLookup backends, work.TaskScheduler scheduler, store.EventDatabase store, sync.SyncGuard guard) {
    }
}
