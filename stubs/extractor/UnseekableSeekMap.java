// Stand-in for an ExoPlayer internal (an unseekable seek map merged into DispatchRunnable).
package extractor;

public class UnseekableSeekMap implements SeekMap {
    public long durationUs;
    public UnseekableSeekMap(long durationUs) { this.durationUs = durationUs; }
    @Override public long getDurationUs() { return durationUs; }
    @Override public boolean isSeekable() { return false; }
}
