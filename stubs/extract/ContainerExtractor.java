// Stand-in for an ExoPlayer internal (a media extractor merged into DispatchRunnable): the member it calls.
package extract;

public class ContainerExtractor {
    public void release() {
    }
}
