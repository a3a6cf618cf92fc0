package and.legendnovel.app.ui.bookshelf.readlog

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import state.ErrorState
import state.LoadResult

/**
 * Turns a failure into an error state with no data and publishes it on loadingSubject.
 */
internal class AddToLibraryErrorHandler(
    private val viewModel: ReadLogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val code = a_2.c(e, e)
        val desc = a_2.p("desc", e)
        viewModel.run { loadingSubject.onNext(LoadResult(ErrorState(code, desc), null)) }
    }
}
