// Stand-in for an ExoPlayer internal (a subtitle cue merged into CueTimeline): its constructor.
package subtitle;

public class CueItem {
    public CueItem(CharSequence text, Object textAlignment, Object multiRowAlignment, android.graphics.Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
    }
}
