// Stand-in for an ExoPlayer internal (a subtitle track merged into CueTimeline): the members it overrides.
package subtitle;

public interface CueTrack {
    int findIndex(long timeMs);
    long getTimeAt(int index);
    java.util.List<CueItem> buildCues(long timeUs);
    int size();
}
