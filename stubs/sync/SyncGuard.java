// Stand-in for a Firebase transport internal (its synchronization guard, merged into CueTimeline).
package sync;

public class SyncGuard {
}
