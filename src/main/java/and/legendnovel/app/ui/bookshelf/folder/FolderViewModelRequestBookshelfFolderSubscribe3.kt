/*
 * Prints the received throwable's stack trace and takes no other action.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal object FolderViewModelRequestBookshelfFolderSubscribe3 : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
