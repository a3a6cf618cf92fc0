// Stand-in for an ExoPlayer internal (its log helper under a shrunk name): writes through the library's Log.
package a8;

public final class a_2 {
    private a_2() {
    }

    public static void o(String message, Throwable error) {
        com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", message, error);
    }
}
