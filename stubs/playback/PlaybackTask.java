// Stand-in for an ExoPlayer internal (a playback task merged into DispatchRunnable): the member it calls.
package playback;

public class PlaybackTask {
    public void execute() {
    }
}
