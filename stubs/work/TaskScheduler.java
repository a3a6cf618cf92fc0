// Stand-in for a Firebase transport internal (its work scheduler, merged into CueTimeline).
package work;

public class TaskScheduler {
}
