// Stand-in for an ExoPlayer internal (an analytics listener event merged into TaskRunnable): its constructor.
package app.analytics;

public class AnalyticsEvent {
    public AnalyticsEvent(int kind) {
    }
}
