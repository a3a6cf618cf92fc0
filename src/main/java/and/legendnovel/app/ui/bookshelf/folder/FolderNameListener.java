/*
 * Single-method callback that receives a name string from its caller.
 */
package and.legendnovel.app.ui.bookshelf.folder;

public interface FolderNameListener {
    void onNameEntered(String name);
}
