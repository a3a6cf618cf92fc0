// Stand-in for an ExoPlayer internal (the playback analytics collector merged into TaskRunnable): sends nothing.
package app.analytics;

public class PlaybackAnalytics {
    public Listeners listeners = new Listeners();
    public static class Listeners { public void release() { } }
    public Object generateCurrentEventTime() {
        return null;
    }
    public void sendEvent(Object eventTime, int eventFlag, Object event) {
    }
}
