// Stand-in for an ExoPlayer internal (the audio track release executor of the audio sink, merged into DispatchRunnable).
package audio;

public class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static java.util.concurrent.ExecutorService releaseExecutor;
}
