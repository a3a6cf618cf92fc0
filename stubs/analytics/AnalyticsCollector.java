// Stand-in for an ExoPlayer internal (the analytics collector merged into DispatchRunnable): sends nothing.
package analytics;

public class AnalyticsCollector {
    public Tracker periodQueueTracker = new Tracker();
    public static class Tracker { public Object readingPeriod; }
    public Object generateEventTime(source.MediaPeriodId periodId) {
        return null;
    }
    public void sendEvent(Object eventTime, int eventFlag, Object event) {
    }
}
