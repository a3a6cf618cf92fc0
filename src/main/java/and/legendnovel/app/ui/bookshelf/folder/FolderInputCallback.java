/*
 * Two-method callback: one takes no argument, the other receives a confirmed text string.
 */
package and.legendnovel.app.ui.bookshelf.folder;

public interface FolderInputCallback {
    void cancel();
    void onTextConfirmed(String text);
}
