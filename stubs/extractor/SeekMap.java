// Stand-in for an ExoPlayer internal (an extractor seek map merged into DispatchRunnable): the members it calls.
package extractor;

public interface SeekMap {
    long getDurationUs();
    boolean isSeekable();
}
