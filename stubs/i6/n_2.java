// Stand-in for an ExoPlayer internal (the posted audio sink error event merged into CompositeHandler): logs the error.
package i6;

public class n_2 implements Runnable {
    private final Exception error;

    public n_2(c0_2.Dispatcher dispatcher, Exception error, int kind) {
        this.error = error;
    }

    public void run() {
        com.google.android.exoplayer2.util.Log.e("AudioRendererEvents", "Audio sink error", error);
    }
}
