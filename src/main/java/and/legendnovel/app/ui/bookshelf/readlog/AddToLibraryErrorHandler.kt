/*
 * Turns a failure into an error code and description via SharedHelpers, then pushes them onto the
 * view model's loadingSubject as an ErrorState with null data.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.evbetor.app.util.SharedHelpers
import state.ErrorState
import state.LoadResult

internal class AddToLibraryErrorHandler(
    private val viewModel: ReadLogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val code = SharedHelpers.errorCode(e, e)
        val desc = SharedHelpers.errorMessage("desc", e)
        viewModel.run { loadingSubject.onNext(LoadResult(ErrorState(code, desc), null)) }
    }
}
