// Stand-in for a Facebook SDK internal (a metadata view observer merged into DispatchRunnable): processes nothing.
package viewobserver;

public class MetadataViewObserver {
    public void process(android.view.View view) {
    }
}
