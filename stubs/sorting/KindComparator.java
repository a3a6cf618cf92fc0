// Stand-in for an ExoPlayer internal merged into CueTimeline: the comparator that orders WebVTT cues by start time.
package sorting;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

public final class KindComparator implements Comparator<Object> {
    private final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((WebvttCueInfo) a).startTimeUs, ((WebvttCueInfo) b).startTimeUs);
    }
}
