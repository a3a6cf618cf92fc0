/*
 * Stateless error callback that only prints the throwable's stack trace.
 */
package and.legendnovel.app.ui.bookshelf.readlog

internal object PrintStackTraceErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
