/*
 * Error callback for the folder list that only prints the throwable's stack trace.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal object InitFolderListErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = p1.printStackTrace()
}
