// Stand-in for a Firebase transport internal (its event store, merged into CueTimeline).
package store;

public class EventDatabase {
}
