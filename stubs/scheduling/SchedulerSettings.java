// Stand-in for a Firebase transport internal (the scheduler settings merged into ComponentFactory): its constructor.
package scheduling;

public class SchedulerSettings {
    public SchedulerSettings(Object clock, java.util.Map<?, ?> delays) {
    }
}
