// Stand-in for an ExoPlayer internal (a TTML region merged into CueTimeline): the fields it reads.
package cues;

public class CueRegion {
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float width;
    public float height;
    public int textSizeType;
    public float textSize;
    public int verticalType;
}
