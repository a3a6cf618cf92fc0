/*
 * Single-method callback that receives a folder id string from its caller.
 */
package and.legendnovel.app.ui.bookshelf.folder;

public interface FolderSelectListener {
    void onFolderChosen(String folderId);
}
