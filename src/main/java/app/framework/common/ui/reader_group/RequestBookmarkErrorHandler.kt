/*
 * Reports a bookmark request failure on vipStateSubject as a LoadResult with null data and an
 * ErrorState whose code and message come from SharedHelpers.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.SharedHelpers
import state.ErrorState
import state.LoadResult

internal class RequestBookmarkErrorHandler(
    private val viewModel: BookReaderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.vipStateSubject.onNext(
            LoadResult(ErrorState(SharedHelpers.errorCode(it, it), SharedHelpers.errorMessage("desc", it)), null)
        )
    }
}
