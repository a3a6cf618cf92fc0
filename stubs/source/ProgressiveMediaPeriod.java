// Stand-in for an ExoPlayer internal (a progressive media period merged into DispatchRunnable): the members it uses.
package source;

public class ProgressiveMediaPeriod {
    public Object seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public Listener listener = (d, s, l) -> { };
    public interface Listener { void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive); }
    public void maybeFinishPrepare() {
    }
}
