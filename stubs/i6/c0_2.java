// Stand-in for an ExoPlayer internal (the audio renderer's event dispatcher merged into CompositeHandler): the members it reads.
package i6;

public class c0_2 {
    public Dispatcher Q1 = new Dispatcher();

    public static class Dispatcher {
        public android.os.Handler b;
    }
}
