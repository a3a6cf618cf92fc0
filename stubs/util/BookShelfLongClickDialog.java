// Stand-in for an ExoPlayer internal under another name (a listener event merged into DispatchRunnable): its constructor.
package util;

public class BookShelfLongClickDialog {
    public BookShelfLongClickDialog(int kind) {
    }
}
