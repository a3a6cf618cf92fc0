// Stand-in for an ExoPlayer internal (a subtitle cue builder merged into CueTimeline): the fields it sets.
package subtitle;

public class CueItemBuilder {
    public CharSequence text = new android.text.SpannableStringBuilder();
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float size;
    public int textSizeType;
    public float textSize;
    public int verticalType;
    public CueItem build() { return new CueItem(text, null, null, null, line, lineType, lineAnchor, position, 0, textSizeType, textSize, size, 0f, false, 0, verticalType, 0f); }
}
