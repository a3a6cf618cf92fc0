/*
 * Error callback for the bookshelf request that only prints the stack trace.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal object RequestBookshelfErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = p1.printStackTrace()
}
