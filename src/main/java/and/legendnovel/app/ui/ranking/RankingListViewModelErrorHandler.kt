/*
 * Prints the stack trace of any error passed in and does nothing else.
 */
package and.legendnovel.app.ui.ranking

object RankingListViewModelErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
