// Stand-in for an ExoPlayer internal (a video colour info merged into MultiDispatcher): its fields and bundle keys.
package app.deferred;

public class ColorInfo implements com.google.android.exoplayer2.Bundleable {
    public static final String FIELD_COLOR_SPACE = "0";
    public static final String FIELD_COLOR_RANGE = "1";
    public static final String FIELD_COLOR_TRANSFER = "2";
    public static final String FIELD_HDR_STATIC_INFO = "3";
    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;
    public ColorInfo(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) { this.colorSpace = colorSpace; this.hdrStaticInfo = hdrStaticInfo; this.colorRange = colorRange; this.colorTransfer = colorTransfer; }
    @Override public android.os.Bundle toBundle() { android.os.Bundle b = new android.os.Bundle(); b.putInt(FIELD_COLOR_SPACE, colorSpace); b.putInt(FIELD_COLOR_RANGE, colorRange); b.putInt(FIELD_COLOR_TRANSFER, colorTransfer); b.putByteArray(FIELD_HDR_STATIC_INFO, hdrStaticInfo); return b; }
}
